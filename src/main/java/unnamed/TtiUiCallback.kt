/*
 * Routes UI callbacks from the image generator screen to the matching action on an
 * ImageGeneratorFragment, with the branch picked by a byte passed in at construction. Most
 * branches cast the untyped input to one expected type and then either send a GenerateImageEvent
 * to the fragment's view model or change views, dialogs and activities directly. Several branches
 * that react to a one-off flag in uiState reset that flag afterwards with a compareAndSet retry
 * loop, so the handled request is cleared from the state. Menu clicks return a Boolean, and every
 * other branch returns Unit.
 */
package unnamed

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.daltarel.freepik.R
import com.daltarel.freepik.features.adjust.presentation.ui.AdjustImageActivity
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsActivity
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView
import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageActivity
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.ImageAction
import com.daltarel.freepik.features.imageEditor.presentation.ui.ImageEditorActivity
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.GenerateImageEvent
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.GenerateImageState
import com.daltarel.freepik.features.tti.presentation.ui.ReportDialogFragment

/**
 * A single invoke serves many hooks: switchingId fixes the branch for the life of the instance,
 * ids 0 to 19 have their own branch and any other id falls to the image action branch. The input
 * must match the type that branch casts to, or the cast throws.
 */
public class TtiUiCallback(val fragment: ImageGeneratorFragment, val switchingId: Byte) : Function1<Any?, Any?> {

  override fun invoke(input: Any?): Any? {
    when (switchingId.toInt()) {
      0 -> {
        // A null list and an empty list both give firstOrNull() as null, so ImageSelected(null) is
        // sent in either case.
        val items = input as List<ImageMetadata>?
        fragment.fragmentViewModel.send(GenerateImageEvent.ImageSelected(items?.firstOrNull()))
        return Unit
      }
      1 -> {
        // Returns true for report, download and share ids and false for any other id, so the
        // caller can tell whether the click was consumed.
        val itemId = input as Int
        var handled = true
        if (itemId == R.id.report_item) {
          // Report
          ReportDialogFragment(fragment).show(fragment.parentFragmentManager, "ReportDialog")
        } else if (itemId == R.id.download_item) {
          // The download is tracked for analytics before the download event goes to the view
          // model.
          fragment.eventsController.trackDownload(EventType.IMAGE, ToolUseCase.TTI)
          // Download
          fragment.fragmentViewModel.send(GenerateImageEvent.DownloadClicked)
        } else if (itemId == R.id.action_share_social) {
          // Share
          fragment.fragmentViewModel.send(GenerateImageEvent.ShareSocialClicked)
        } else {
          // Unknown ids fall through here and report the click as not handled.
          handled = false
        }
        return handled
      }
      2 -> {
        val template = input as Template
        fragment.fragmentViewModel.send(GenerateImageEvent.ApplyTemplate(template))
        return Unit
      }
      3 -> {
        val item = input as ImageGeneratedItem
        val viewModel = fragment.fragmentViewModel
        viewModel.send(GenerateImageEvent.ImageIndexSelected(item.index))
        return Unit
      }
      4 -> {
        val view = input as ReferenceImageView
        // The picker gets the add_reference title, and a TaggedLambda built from the fragment and
        // this reference view is passed to it as the callback.
        val navigator = fragment.state
        val str = fragment.resources.getString(R.string.add_reference)
        navigator.openPicker(str, 1, null, TaggedLambda(fragment, view, 29.toByte()), 10)
        return Unit
      }
      5 -> {
        // The cast only checks the input type; the item itself is not read, and the palette event
        // carries no data.
        input as PaletteReferenceItem
        fragment.fragmentViewModel.send(GenerateImageEvent.PaletteClicked)
        return Unit
      }
      6 -> {
        // A null html is shown as an empty string; typewrite mode animates the text and ignores
        // the cursor.
        val (html, cursor, isTypewrite) = input as Triple<String?, Int?, Boolean>
        val binding = fragment.binding!!
        if (isTypewrite) {
          binding.promptEt.setTypewriteText(if ((html != null)) html else "")
        } else {
          // The text is set without callback, and the cursor move is posted so it runs after the
          // text change, not inside it.
          binding.promptEt.setTextWithoutCallback(if ((html != null)) html else "")
          if (cursor != null) {
            fragment.binding!!.promptEt.post(ScrollTask(cursor, fragment))
          }
        }
        // The clear button is refreshed in both modes from the current focus of the prompt field.
        fragment.updateClearButton(fragment.binding!!.promptEt.hasFocus())
        return Unit
      }
      7 -> {
        val event = input as Boolean
        if (event) {
          val message = fragment.getString(R.string.downloaded_success)
          fragment.showMessage(message)
        }
        // Clear the handled event from the UI state
        val uiState = fragment.fragmentViewModel.uiState
        // The loop rereads the state and retries until compareAndSet succeeds, so an update made
        // by another writer between the read and the write is not lost.
        do {
          val current = uiState.value
        } while (!uiState.compareAndSet(current, current.copy(downloadSuccess = false)))
        return Unit
      }
      8 -> {
        // Progress -1 shows an indeterminate bar; a value above 0 shows a determinate bar out of
        // 100; 0 or any other negative value hides the bar and shows the download icon again.
        val progress = input as Int
        val menuProvider = fragment.menuProvider
        // Example: -1 gives an indeterminate spinner, 40 gives a bar at 40 of 100 with the icon
        // hidden, and -5 hides the bar just like 0 does.
        if (progress == -1) {
          val indicator = menuProvider.progressIndicator
          if (indicator != null) {
            indicator.visibility = View.VISIBLE
            indicator.isIndeterminate = true
          }
          val downloadIcon = menuProvider.downloadIcon
          if (downloadIcon != null) downloadIcon.visibility = View.GONE
        } else {
          val indicator = menuProvider.progressIndicator
          if (progress > 0) {
            if (indicator != null) {
              indicator.visibility = View.VISIBLE
              indicator.isIndeterminate = false
              indicator.max = 100
              indicator.progress = progress
            }
            val downloadIcon = menuProvider.downloadIcon
            if (downloadIcon != null) downloadIcon.visibility = View.GONE
          } else {
            if (indicator != null) indicator.visibility = View.GONE
            val downloadIcon = menuProvider.downloadIcon
            if (downloadIcon != null) downloadIcon.visibility = View.VISIBLE
          }
        }
        // At 100 the bar is first drawn full by the branch above, then a HideProgressRunnable is
        // posted on the main looper 500 ms later.
        if (progress == 100) {
          Handler(Looper.getMainLooper())
            .postDelayed(HideProgressRunnable(fragment, 1.toByte()), 500L)
        }
        return Unit
      }
      9 -> {
        val keyword = input as String
        val popup = fragment.popupWindowHolder
        // Filtering runs only while the mention popup is open; otherwise the keyword is ignored.
        if (popup != null && popup.isShowing) {
          val references = fragment.fragmentViewModel.wrapper.references
          val baseImages = references?.imagesTagged ?: emptyList()
          val isMe = fragment.fragmentViewModel.isLoraEnabled()
          val isProduct = fragment.fragmentViewModel.isProductsEnabled()

          var filteredBases = baseImages
          // Characters and products are shown only when the view model reports the matching
          // feature as enabled; otherwise their lists start empty.
          var filteredChar = if (isMe) fragment.fragmentViewModel.wrapper.characters else emptyList()
          var filteredProduct = if (isProduct) fragment.fragmentViewModel.wrapper.products else emptyList()

          val queryClean = keyword
          // An empty keyword leaves all three lists unfiltered. Example: "ca" keeps the tagged
          // image "@Cat" because its leading "@" is removed and the match ignores case, and it
          // keeps a character named "Carl".
          if (!queryClean.isEmpty()) {
            filteredBases = filteredBases.filter { item ->
              item.label.removePrefix("@").startsWith(queryClean, ignoreCase = true)
            }
          }
          if (!queryClean.isEmpty()) {
            filteredChar = filteredChar.filter { character ->
              character.name.startsWith(queryClean, ignoreCase = true)
            }
          }
          if (!queryClean.isEmpty()) {
             filteredProduct = filteredProduct.filter { it ->
                it.name.startsWith(queryClean, ignoreCase = true)
             }
          }

          // Each list is pushed into its own adapter; a null adapter is skipped.
          fragment.imagePicker?.run {
            items = filteredBases
            notifyDataSetChanged()
          }
          fragment.expandAnimator?.run {
            items = filteredChar
            notifyDataSetChanged()
          }
          fragment.collapseAnimator?.run {
            items = filteredProduct
            notifyDataSetChanged()
          }

          // Each recycler view is shown only when its own list has results; the title view appears
          // only when all three lists are empty.
          val hasResults = !filteredBases.isEmpty() || !filteredChar.isEmpty() || !filteredProduct.isEmpty()
          fragment.firstRecyclerView?.visibility =
            if (filteredBases.isEmpty()) View.GONE else View.VISIBLE

          fragment.secondRecyclerView?.visibility =
            if (filteredChar.isEmpty()) View.GONE else View.VISIBLE

          fragment.thirdRecyclerView?.visibility =
            if (filteredProduct.isEmpty()) View.GONE else View.VISIBLE

          // Empty state when nothing matches the query
          fragment.titleView?.visibility = if(!hasResults) View.VISIBLE else View.GONE
          // Calling update() lets the popup re-measure after its content has changed.
          fragment.popupWindowHolder?.update()
        }
        return Unit
      }
      10 -> {
        // False does nothing; unlike the branches that show dialogs from uiState, this one clears
        // no state flag.
        val limitReached = input as Boolean
        if (limitReached) {
          val fragmentManager = fragment.parentFragmentManager
          val dialog = LimitReachedFragment()
          dialog.show(fragmentManager, dialog.tag)
        }
        return Unit
      }
      11 -> {
        // The subscription screen opens before showUpgradePlan is cleared, and a false input
        // leaves the state untouched.
        val dialog = input as Boolean
        if (dialog) {
          val context = fragment.requireContext()
          context.startActivity(SubscriptionsActivity.callingIntent(fragment.requireContext()))
          val uiState = fragment.fragmentViewModel.uiState
          do {
            val current = uiState.value
          } while (!uiState.compareAndSet(current, current.copy(showUpgradePlan = null)))
        }
        return Unit
      }
      12 -> {
        // true with a url shows a blurred copy of that url behind the loading view; true with a
        // null url changes nothing; false hides loading.
        val (essentialErrorMessage, url) = input as Pair<Boolean, String?>
        if (essentialErrorMessage && url != null) {
          val imageView = fragment.binding!!.resultsView.loadingContainer.imageBlurBackgroundIv
          val request = BlurImageRequest(imageView)
          request.applyBlur = true
          // The blur parameters are passed to BlurImageRequest as given before the url is loaded.
          request.setBlurParams(25, 3)
          request.load(url)
          fragment.showLoading(true)
        } else if (!essentialErrorMessage) {
          fragment.showLoading(false)
        }
        return Unit
      }
      13 -> {
        val error = input as ErrorBottomSheet?
        if (error != null) {
          val iconRes = error.iconRes
          val titleRes = error.titleRes
          val message = error.message
          val ctaTextRes = error.buttonTextRes

          // The error's icon, title, message and button text travel to the bottom sheet as
          // arguments, and the button's action goes to ErrorCtaAction.
          val bottomSheet = GenerationErrorFragment()
          val args = Bundle().apply {
            putInt("freepik:icon_res", iconRes)
            putInt("freepik:title_res", titleRes)
            putString("freepik:message", message)
            putInt("freepik:cta_text_res", ctaTextRes)
          }
          bottomSheet.arguments = args

          bottomSheet.eventHandler = ErrorCtaAction(error, fragment, 12.toByte())

          bottomSheet.show(fragment.parentFragmentManager, "GenerationErrorBottomFragment")

          // The error is cleared only after the sheet is shown, so this handled error no longer
          // sits in the state.
          val uiState = fragment.fragmentViewModel.uiState
          do {
            val current = uiState.value
          } while (!uiState.compareAndSet(current, current.copy(error = null)))
        }
        return Unit
      }
      14 -> {
        val dialog = input as Boolean
        if (dialog) {
          // The state flow value is cast to GenerateImageState. With no selected item nothing is
          // shared, but shareRequested is still reset.
          val state = fragment.fragmentViewModel.stateHolder.flow.value as GenerateImageState

          state.selectedItem?.let {
              fragment.fragmentViewModel.send(GenerateImageEvent.ImageAction(it, ImageAction.SHARE))
          }
          val uiState = fragment.fragmentViewModel.uiState
          do {
            val current = uiState.value
          } while (!uiState.compareAndSet(current, current.copy(shareRequested = null)))
        }
        return Unit
      }
      15 -> {
        // The same list goes to the prompt field and to the keyword adapter; ListCommitAction is
        // passed as the commit callback of submitList.
        val items = input as List<ReferenceItem>
        fragment.binding!!.promptEt.setReferences(items)
        fragment.keywordsAdapter.submitList(items, ListCommitAction(fragment, items, 24.toByte()))
        val promptController = fragment.promptController
        // The prompt controller is optional; when present it gets the current wrapper and a
        // freshly built reference state.
        if (promptController != null) {
          val wrapper = fragment.fragmentViewModel.wrapper
          val referenceState = fragment.fragmentViewModel.createReferenceState()
          promptController.viewModel.onEvent(PromptViewModel.Event.OnStateUpdated(wrapper, referenceState))
        }
        return Unit
      }
      16 -> {
        val refs = input as List<ReferenceItem>
        val promptText = fragment.binding!!.promptEt
        // Highlights are reapplied to the current text so mentions already typed reflect the new
        // reference list; a null text is skipped.
        promptText.mentionItems = refs

        val editable = promptText.text
        if (editable != null) {
          promptText.applyHighlights(editable)
        }

        return Unit
      }
      17 -> {
        val isPro = input as Boolean
        val binding = fragment.binding!!
        // Pro users get the custom button style with a FragmentAction; others get the brand
        // selector colours, the stars icon and a click listener set here.
        if (isPro) {
          ButtonStyles.applyCustomStyle(binding.btnGenerate, FragmentAction(fragment, 1.toByte()))
          binding.btnGenerate.setText(R.string.generate)
        } else {
          val ctx = binding.btnGenerate.context
          val bgInactive = androidx.core.content.ContextCompat.getColorStateList(ctx, R.color.mc_button_brand_bg_selector)
          val textInactive = androidx.core.content.ContextCompat.getColorStateList(ctx, R.color.mc_button_brand_text_selector)
          val b = binding.btnGenerate
          b.backgroundTintList = bgInactive
          b.setTextColor(textInactive)
          b.iconTint = textInactive
          b.icon = ctx.getDrawable(R.drawable.ic_ai_stars)
          b.setText(R.string.generate)
          // The enabled flag is read once from the current state's canGenerate and is not updated
          // by this branch afterwards.
          b.isEnabled = (fragment.fragmentViewModel.stateHolder.flow.value as GenerateImageState).canGenerate
          b.setOnClickListener(FragmentClickListener(fragment, 1.toByte()))
        }
        return Unit
      }
      18 -> {
        // A null ban error does nothing; banType?.value stores null under ban_type when no type is
        // set.
        val banError = input as ApiError.BanAppError?
        if (banError != null) {
          val message = banError.message
          val banType = banError.banType
          val reason = banError.reason
          val endsAt = banError.endsAt
          val fragmentManager = fragment.parentFragmentManager
          val dialog = UserBannedBottomFragment()
          val bundle = Bundle()
          bundle.putString("freepik:message", message)
          bundle.putString("freepik:ban_type", banType?.value)
          bundle.putString("freepik:reason", reason)
          bundle.putString("freepik:ends_at", endsAt)
          dialog.arguments = bundle
          dialog.show(fragmentManager, "UserBannedBottomFragment")
          // The ban error is cleared after the sheet is shown.
          val uiState = fragment.fragmentViewModel.uiState
          do {
            val current = uiState.value
          } while (!uiState.compareAndSet(current, current.copy(banError = null)))
        }
        return Unit
      }
      19 -> {
        // The shimmer and the placeholder are always toggled in opposite directions, so one of
        // them is visible at a time.
        val show = input as Boolean
        if (show) {
          fragment.binding!!.resultsView.imageMainLoadingShimmer.startShimmer()
          fragment.binding!!.resultsView.imageMainLoadingShimmer.visibility = View.VISIBLE
          fragment.binding.placeholder.visibility = View.GONE
        } else {
          fragment.binding!!.resultsView.imageMainLoadingShimmer.stopShimmer()
          fragment.binding!!.resultsView.imageMainLoadingShimmer.visibility = View.GONE
          fragment.binding.placeholder.visibility = View.VISIBLE
        }
        return Unit
      }
      else -> {
        // A null pair or null metadata skips the action and also leaves imageActionRequest
        // unchanged.
        val result = input as Pair<ImageMetadata?, ImageAction>?
        if (result != null && result.first != null) {
          val metadata = result.first!!
          val uri = metadata.sourceUri
          // The branch is chosen by enum ordinal, so reordering ImageAction's constants changes which
          // action runs.
          when (result.second.ordinal) {
            // Ordinal 0 opens the editor on background removal and ordinal 3 opens it on
            // upscaling, both with the image's creation id, identifier and family.
            0 -> fragment.startActivity(ImageEditorActivity.IntentFactory.newIntent(fragment.requireContext(), uri.toString(), creationId = metadata.creationId, creationSqid = metadata.identifier, family = metadata.family, initialTool = EditJobType.REMOVE_BACKGROUND))
            1 -> {
              val imageView = fragment.binding!!.resultsView.imageGeneratedIv
              // The shared element name ties the generated image view to the full-screen
              // activity's transition.
              val options = ActivityOptions.makeSceneTransitionAnimation(fragment.requireActivity(), imageView, "freepik:sharedImage")
              val context = fragment.requireContext()
              val bundle = options.toBundle()
              val intent = Intent(context, FullScreenImageActivity::class.java)
              intent.putExtra("freepik:uri_image", uri)
              context.startActivity(intent, bundle)
            }
            2 -> {
              val url = uri.toString()
              val context = fragment.requireContext()
              val intent = Intent(context, AdjustImageActivity::class.java)
              intent.putExtra("freepik:url", url)
              context.startActivity(intent)
            }
            3 -> fragment.startActivity(ImageEditorActivity.IntentFactory.newIntent(fragment.requireContext(), uri.toString(), creationId = metadata.creationId, creationSqid = metadata.identifier, family = metadata.family, initialTool = EditJobType.UPSCALE))
            4 -> {
              // Ordinal 4 hands the metadata to the fragment's onImageMenu action, if both are
              // set.
              fragment.onImageMenu?.onAction?.invoke(metadata)
            }
            5 -> {
              val fragmentManager = fragment.parentFragmentManager
              val dialog = UseImageBottomSheetFragment()
              val bundle = Bundle()
              bundle.putParcelable("freepik:image_data", metadata)
              bundle.putString("freepik:prompt", null)
              bundle.putParcelable("freepik:creation", null)
              dialog.arguments = bundle
              dialog.show(fragmentManager, "UseImageBottomSheetFragment")
            }
            6 -> {
              val identifier = metadata.identifier
              // A null creation id is sent as 0.
              val creationId = metadata.creationId ?: 0L
              val shareUri = metadata.sourceUri
              val previewUri = metadata.sourceUri
              val fragmentManager = fragment.parentFragmentManager
              // The share sheet is shown only if no fragment with that tag already exists, so
              // repeated requests do not stack sheets.
              if (fragmentManager.findFragmentByTag("ShareMediaBottomSheetDialogFragment") == null) {
                val dialog = ShareMediaSheet()
                val bundle = Bundle()
                bundle.putLong("freepik:creation_id", creationId)
                bundle.putParcelable("freepik:share_uri", shareUri)
                bundle.putParcelable("freepik:preview_uri", previewUri)
                dialog.arguments = bundle
                dialog.show(fragmentManager, "ShareMediaBottomSheetDialogFragment")
              }
            }
            else -> throw NoWhenBranchMatchedException()
          }

          // The request is reset to 0 after any action in the range runs; an ordinal outside 0 to
          // 6 throws before this point.
          val uiState = fragment.fragmentViewModel.uiState
          do {
            val current = uiState.value
          } while (!uiState.compareAndSet(current, current.copy(imageActionRequest = 0)))
        }
        return Unit
      }
    }
  }
}
