/*
 * Turns each value emitted to a handler instance into work on the shared ImageGeneratorFragment,
 * using its binding, view model, adapters, popup views and fragment manager. The byte passed at
 * construction picks which branch of invoke runs and how the untyped argument is cast. After
 * acting on a one-shot request from the UI state, branches 0, 10 and 13 write that request back to
 * 0 or null through mutableUiState.update, so a later emission of the same state does not repeat
 * it. Non-generic casts throw ClassCastException on a mismatched argument, while generic element
 * types go unchecked.
 */
package unnamed

import android.app.ActivityOptions
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.views.NeonChipView
import com.daltarel.freepik.features.adjust.presentation.ui.AdjustImageActivity
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsActivity
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView
import com.daltarel.freepik.features.imageEditor.presentation.ui.ImageEditorActivity
import com.daltarel.freepik.features.tti.presentation.model.TopBorderGlowView
import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageActivity
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel
import kotlinx.coroutines.flow.update
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** Observer callbacks of [ImageGeneratorFragment]; [eventId] selects which one runs. */
class TtiScreenActionHandler(
    val fragment: ImageGeneratorFragment,
    val eventId: Byte
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // The byte is widened to Int for the when, and any id not matched by 0 through 17,
        // negative bytes included, lands in the final else branch and must carry a Boolean.
        when (eventId.toInt()) {
            0 -> {
                // The pair is cast as nullable, so a null emission, or a pair with no image
                // metadata, returns early and also skips the request reset at the end of this
                // branch.
                val pair = p1 as Pair<ImageMetadata?, ImageGeneratorFragmentViewModel.ImageAction>?
                if (pair?.first == null) return
                val image = pair.first!!
                val uri = image.sourceUri
                when (pair.second) {
                    // Remove-background and upscale open the same editor activity with the same
                    // creation id, identifier and family; only initialTool differs.
                    ImageGeneratorFragmentViewModel.ImageAction.REMOVE_BG ->
                        fragment.startActivity(ImageEditorActivity.IntentFactory.newIntent(fragment.requireContext(), uri.toString(), creationId = image.creationId, creationSqid = image.identifier, family = image.family, initialTool = EditJobType.REMOVE_BACKGROUND))
                    ImageGeneratorFragmentViewModel.ImageAction.EXPAND -> {
                        // binding!! throws if the fragment's view is gone, and the generated image
                        // view becomes the shared element under the given name for the launched
                        // activity.
                        val sharedImage = fragment.binding!!.resultsView.imageGeneratedIv
                        val options = ActivityOptions.makeSceneTransitionAnimation(
                            fragment.requireActivity(),
                            sharedImage,
                            "freepik:sharedImage"
                        )
                        val context = fragment.requireContext()
                        val bundle = options.toBundle()
                        val intent = Intent(context, FullScreenImageActivity::class.java)
                        intent.putExtra("freepik:uri_image", uri)
                        // The options bundle carries the scene transition; without it, the
                        // full-screen screen would open with no shared-element animation.
                        context.startActivity(intent, bundle)
                    }
                    ImageGeneratorFragmentViewModel.ImageAction.ADJUST -> {
                        // Unlike the expand branch, which puts the Uri itself, the adjust screen
                        // receives the URI as a String under its own key.
                        val url = uri.toString()
                        val context = fragment.requireContext()
                        val intent = Intent(context, AdjustImageActivity::class.java)
                        intent.putExtra("freepik:url", url)
                        context.startActivity(intent)
                    }
                    ImageGeneratorFragmentViewModel.ImageAction.UPSCALE ->
                        fragment.startActivity(ImageEditorActivity.IntentFactory.newIntent(fragment.requireContext(), uri.toString(), creationId = image.creationId, creationSqid = image.identifier, family = image.family, initialTool = EditJobType.UPSCALE))
                    ImageGeneratorFragmentViewModel.ImageAction.SIMILAR -> {
                        // Nothing happens when the fragment has no sheet delegate or the delegate
                        // has no onSimilarImages callback set.
                        val delegate = fragment.sheetDelegate
                        if (delegate != null) {
                            delegate.onSimilarImages?.invoke(image)
                        }
                    }
                    ImageGeneratorFragmentViewModel.ImageAction.USE -> {
                        val fragmentManager = fragment.parentFragmentManager
                        val sheet = UseImageBottomSheetFragment()
                        val bundle = Bundle()
                        bundle.putParcelable("freepik:image_data", image)
                        // Prompt and creation are stored with null values, so the sheet finds both
                        // keys present but empty.
                        bundle.putString("freepik:prompt", null)
                        bundle.putParcelable("freepik:creation", null)
                        sheet.arguments = bundle
                        sheet.show(fragmentManager, "UseImageBottomSheetFragment")
                    }
                    ImageGeneratorFragmentViewModel.ImageAction.SHARE -> {
                        // A null creation id becomes 0.
                        val creationId = image.creationId ?: 0L
                        // The same source URI is passed as both the share URI and the preview URI.
                        val shareUri = image.sourceUri
                        val previewUri = image.sourceUri
                        val fragmentManager = fragment.parentFragmentManager
                        // The tag lookup stops a second share sheet from stacking on one already
                        // shown. The tag searched here and the tag passed to show must stay
                        // identical.
                        if (fragmentManager.findFragmentByTag("ShareMediaBottomSheetDialogFragment") == null) {
                            val sheet = ShareMediaSheet()
                            val bundle = Bundle()
                            bundle.putLong("freepik:creation_id", creationId)
                            bundle.putParcelable("freepik:share_uri", shareUri)
                            bundle.putParcelable("freepik:preview_uri", previewUri)
                            sheet.arguments = bundle
                            sheet.show(fragmentManager, "ShareMediaBottomSheetDialogFragment")
                        }
                    }
                }
                // Resetting the request to 0 after any handled action keeps a repeated state
                // emission from triggering the same navigation again.
                fragment.fragmentViewModel.mutableUiState.update { it.copy(imageActionRequest = 0) }
            }

            // Branches 1 and 2 behave identically: each casts to AspectRatioItem and dispatches
            // OnDimensionSelected with it.
            1 -> {
                val type = p1 as AspectRatioItem
                fragment.fragmentViewModel.dispatch(ImageGeneratorFragmentViewModel.Action.OnDimensionSelected(type))
            }

            2 -> {
                val preset = p1 as AspectRatioItem
                fragment.fragmentViewModel.dispatch(ImageGeneratorFragmentViewModel.Action.OnDimensionSelected(preset))
            }

            3 -> {
                // The DeleteRequest value only serves as a type check; its contents are never
                // read, and DELETE carries no payload.
                p1 as DeleteRequest
                fragment.fragmentViewModel.dispatch(ImageGeneratorFragmentViewModel.Action.DELETE)
            }

            4 -> {
                // The picker is titled with the add_reference string, and its result goes to a
                // FragmentViewAction that holds this fragment and the reference view that was
                // tapped.
                val refView = p1 as ReferenceImageView
                val navigator = fragment.state
                val title = fragment.resources.getString(R.string.add_reference)
                Navigator.openImagePicker(
                    navigator,
                    title,
                    1,
                    null,
                    FragmentViewAction(fragment, refView, 18),
                    10
                )
            }

            5 -> {
                val items = p1 as List<TemplateOptionSpan>
                // The spans go straight to the prompt field. The element type is unchecked at
                // runtime, so a wrong element type fails later where the spans are used rather
                // than here.
                fragment.binding!!.promptEt.setTemplateOptionSpans(items)
            }

            6 -> {
                // A null list is ignored rather than clearing the adapter.
                val items = p1 as List<DelegateAdapterItem>?
                if (items != null) {
                    // Commit callback: TaskDispatcher case 3 of this fragment (FragmentRunnable 3 is androidx Fragment code):
                    // the list's layout animation is set and scheduled for the next layout pass.
                    fragment.inspirationAdapter.submitList(items) {
                        val recyclerView = fragment.binding!!.inspirationView.inspirationRv
                        // Because this runs in the commit callback, the animation applies after
                        // the new list is in the adapter rather than to the previous items.
                        recyclerView.layoutAnimation = android.view.animation.AnimationUtils.loadLayoutAnimation(recyclerView.context, R.anim.layout_animation_scale_fade_in)
                        recyclerView.scheduleLayoutAnimation()
                    }
                }
            }

            7 -> {
                val query = p1 as String
                // Nothing is filtered unless the popup exists and is currently showing.
                val popup = fragment.popupWindowHolder ?: return
                if (!popup.isShowing) return

                val options = fragment.fragmentViewModel.wrapper
                val recReferences = options.references?.imagesTagged ?: emptyList()
                val lorasAvailable = fragment.fragmentViewModel.isLoraEnabled()
                val stylesAvailable = fragment.fragmentViewModel.isProductsEnabled()
                // Character and product lists become empty when their feature is disabled, so
                // those sections hide whatever the query is.
                val vectorReferences = if (lorasAvailable) options.characters else emptyList()
                val sRefs = if (stylesAvailable) options.products else emptyList()

                var filteredRecReferences = recReferences
                var filteredVectorReferences = vectorReferences
                var filteredSRefs = sRefs

                // An empty query keeps every list whole. Otherwise each list keeps only exact
                // case-insensitive matches, not prefix matches: the query "cat" keeps "Cat" but
                // drops "cats".
                if (query.isNotEmpty()) {
                    filteredRecReferences = recReferences.filter {
                        // substringAfter takes the text after the first "@" and returns the whole
                        // label when there is none, so both "@Cat" and "Cat" match "cat".
                        it.label.substringAfter("@").equals(query, ignoreCase = true)
                    }
                }
                if (query.isNotEmpty()) {
                    filteredVectorReferences = vectorReferences.filter {
                        it.name.equals(query, ignoreCase = true)
                    }
                }
                if (query.isNotEmpty()) {
                    filteredSRefs = sRefs.filter {
                        it.name.equals(query, ignoreCase = true)
                    }
                }

                // Each adapter is optional, and notifyDataSetChanged rebinds the whole list
                // because no diff is computed.
                fragment.referencesAdapter?.apply {
                    items = filteredRecReferences
                    notifyDataSetChanged()
                }
                fragment.lorasAdapter?.apply {
                    items = filteredVectorReferences
                    notifyDataSetChanged()
                }
                fragment.stylesAdapter?.apply {
                    items = filteredSRefs
                    notifyDataSetChanged()
                }

                // The title view is shown only when all three filtered lists are empty, while each
                // list view is shown only when its own list is non-empty.
                val isEmpty = filteredRecReferences.isEmpty() && filteredVectorReferences.isEmpty() && filteredSRefs.isEmpty()

                fragment.firstRecyclerView?.visibility = if (filteredRecReferences.isNotEmpty()) View.VISIBLE else View.GONE
                fragment.secondRecyclerView?.visibility = if (filteredVectorReferences.isNotEmpty()) View.VISIBLE else View.GONE
                fragment.thirdRecyclerView?.visibility = if (filteredSRefs.isNotEmpty()) View.VISIBLE else View.GONE
                fragment.titleView?.visibility = if (isEmpty) View.VISIBLE else View.GONE

                // Refreshes the popup window after the section visibility changes above.
                fragment.popupWindowHolder?.update()
            }

            8 -> {
                // -1 gives an indeterminate indicator, any positive value gives a determinate bar
                // out of 100, and 0 or any other negative value hides the indicator and restores
                // the icon. For example, 40 shows a bar at 40 of 100.
                val progress = p1 as Int
                val progressMenu = fragment.menuProvider

                if (progress == -1) {
                    progressMenu.progressIndicator?.apply {
                        visibility = View.VISIBLE
                        isIndeterminate = true
                    }
                    progressMenu.icon?.visibility = View.GONE
                } else if (progress > 0) {
                    progressMenu.progressIndicator?.apply {
                        visibility = View.VISIBLE
                        isIndeterminate = false
                        max = 100
                        this.progress = progress
                    }
                    progressMenu.icon?.visibility = View.GONE
                } else {
                    progressMenu.progressIndicator?.visibility = View.GONE
                    progressMenu.icon?.visibility = View.VISIBLE
                }
                if (progress == 100) {
                    // Only the exact value 100 posts GeneratorRunnable on the main looper 500 ms
                    // later; the full bar stays visible until then.
                    Handler(Looper.getMainLooper()).postDelayed(GeneratorRunnable(fragment, 1), 500L)
                }
            }

            9 -> {
                // A null list leaves the current rows in place. Otherwise the container is cleared
                // and rebuilt, so repeated emissions do not accumulate rows.
                val intentionalResumeOptions = p1 as List<ResumeOption>?
                if (intentionalResumeOptions != null) {
                    val container = fragment.binding!!.resumeOptionsContainer
                    container.removeAllViews()

                    intentionalResumeOptions.forEachIndexed { index, option ->
                        val itemView = LayoutInflater.from(fragment.requireContext())
                            .inflate(R.layout.tti_resume_option_item_view, fragment.binding!!.resumeOptionsContainer, false)

                        val colorRes = option.colorRes
                        val iconRes = option.iconRes
                        // A null colorRes leaves both the title and the icon with the layout's
                        // default colors.
                        val color = colorRes?.let { fragment.requireContext().getColor(it) }

                        val titleTv = itemView.findViewById<TextView>(R.id.titleTv)
                        titleTv.text = option.title
                        color?.let { titleTv.setTextColor(it) }

                        val iconIv = itemView.findViewById<ImageView>(R.id.iconIv)
                        // A null or 0 icon resource hides the icon instead of loading an image.
                        if (iconRes != null && iconRes != 0) {
                            iconIv.setImageResource(iconRes)
                            color?.let { iconIv.imageTintList = ColorStateList.valueOf(it) }
                            iconIv.visibility = View.VISIBLE
                        } else {
                            iconIv.visibility = View.GONE
                        }

                        val separatorIv = itemView.findViewById<ImageView>(R.id.separatorIv)
                        // Every row except the first shows its separator, so separators appear
                        // only between rows; three options give separators on rows 1 and 2.
                        if (index == 0) {
                            separatorIv.visibility = View.GONE
                        } else {
                            separatorIv.visibility = View.VISIBLE
                        }

                        fragment.binding!!.resumeOptionsContainer.addView(itemView)
                    }
                }
            }

            10 -> {
                val showUpgradePlan = p1 as Boolean
                // Subscriptions open only on true, and the flag is then set to null so the screen
                // opens once per request.
                if (showUpgradePlan) {
                    val context = fragment.requireContext()
                    context.startActivity(SubscriptionsActivity.callingIntent(fragment.requireContext()))
                    fragment.fragmentViewModel.mutableUiState.update { it.copy(showUpgradePlan = null) }
                }
            }

            11 -> {
                val showDialog = p1 as Boolean
                // On true, the minors forbidden-prompt dialog is shown through the fragment's
                // state object with TtiFragmentAction as its callback. This branch does not reset
                // the flag.
                if (showDialog) {
                    val navigator = fragment.state
                    val action = TtiFragmentAction(fragment, 0)
                    navigator.showForbiddenPrompt(ForbiddenPromptType.MINORS, action)
                }
            }

            12 -> {
                val isLoadingOrProcess = p1 as Boolean
                // The glow starts with 300L. When loading ends, stopRequested is set only while
                // isGlowing is true, rather than a stop method being called.
                if (isLoadingOrProcess) {
                    fragment.binding!!.chatBoxGlow.startGlow(300L)
                } else {
                    val glow = fragment.binding!!.chatBoxGlow
                    if (glow.isGlowing) {
                        glow.stopRequested = true
                    }
                }
            }

            13 -> {
                val isPrivate = p1 as Boolean
                // On true, this re-dispatches the UI state's shared image as a SHARE image action,
                // then clears shareRequested, even when no shared image was present.
                if (isPrivate) {
                    val shared = fragment.fragmentViewModel.uiState.value.shared
                    if (shared != null) {
                        fragment.fragmentViewModel.dispatch(
                            ImageGeneratorFragmentViewModel.Action.OnImageAction(
                                shared,
                                ImageGeneratorFragmentViewModel.ImageAction.SHARE
                            )
                        )
                    }
                    fragment.fragmentViewModel.mutableUiState.update { it.copy(shareRequested = null) }
                }
            }

            14 -> {
                // The map is only cast, never read. Each emission pushes the current generation
                // options and reference mode into the references popup, if one exists.
                p1 as Map<*, *>
                fragment.referencesPopup?.let { popup ->
                    val options = fragment.fragmentViewModel.generationOptions
                    val mode = fragment.fragmentViewModel.referenceMode()
                    popup.viewModel.dispatch(ReferenceViewModel.Action.StateUpdated(options, mode))
                }
            }

            15 -> {
                val isEnabled = p1 as Boolean
                // While loading, the emitted value is ignored and the generate button keeps its
                // current enabled state.
                val isLoading = fragment.fragmentViewModel.uiState.value.isLoading
                if (!isLoading) {
                    fragment.binding!!.btnGenerate.isEnabled = isEnabled
                }
            }

            16 -> {
                val userCredits = p1 as Credits?

                if (userCredits != null) {
                    // The amount is formatted once and used for both the chip text and the
                    // accessibility description, so the two always show the same figure. Null
                    // credits hide the whole row instead.
                    val creditsBinding = fragment.binding.creditsBinding
                    val rootLayout = creditsBinding.root as ConstraintLayout
                    rootLayout.visibility = View.VISIBLE

                    val credits = NumberFormatter.formatCredits(userCredits.amount, false)
                    (creditsBinding.chip as NeonChipView).text = credits
                    rootLayout.contentDescription = fragment.getString(R.string.accessibility_user_credits, credits)
                } else {
                    (fragment.binding.creditsBinding.root as ConstraintLayout).visibility = View.GONE
                }
            }

            17 -> {
                val show = p1 as Boolean
                // Loading-view visibility follows the flag directly.
                fragment.binding.loadingView.setVisible(show)
            }

            else -> {
                val isLoading = p1 as Boolean
                // Loading swaps the content for the animated indicator and back again. The
                // animation starts before the indicator is shown and stops before it is hidden.
                if (isLoading) {
                    fragment.binding.loadingIndicator.startAnimation()
                    fragment.binding.loadingIndicator.visibility = View.VISIBLE
                    fragment.binding.content.visibility = View.GONE
                } else {
                    fragment.binding.loadingIndicator.stopAnimation()
                    fragment.binding.loadingIndicator.visibility = View.GONE
                    fragment.binding.content.visibility = View.VISIBLE
                }
            }
        }
    }
}
