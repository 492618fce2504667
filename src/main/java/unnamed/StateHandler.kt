/*
 * Turns values emitted to a callback into effects on the video generator fragment, choosing the
 * behaviour by the kind byte fixed at construction. Some kinds wrap the value in an EditorAction
 * for the fragment's view model; others update views in owner.binding, rebuild a references popup,
 * open the paywall or start VideoGeneratedActivity. Each branch casts value to the type its kind
 * expects, so pairing a kind with the wrong value type throws. Most view branches dereference
 * binding with !!, so they throw if the view is gone, while kind 6 returns quietly instead.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratedActivity

/**
 * One instance handles a single kind: values 0 to 18 each have a branch and any other byte falls
 * to the final else.
 */
class StateHandler(
    val owner: VideoGeneratorFragment,
    val kind: Byte,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val ref = value as ReferenceImageView
                owner.viewModel.handleEvent(VideoGeneratorViewModel.EditorAction.OnRemoveReferenceFrame(ref))
            }

            1 -> {
                val modelId = value as String
                owner.viewModel.handleEvent(VideoGeneratorViewModel.EditorAction.OnSelectShot(modelId))
            }

            2 -> {
                val selected = value as List<com.daltarel.freepik.features.editchat.domain.model.ProductItem>
                owner.viewModel.handleEvent(VideoGeneratorViewModel.EditorAction.OnProductReferencesSelected(selected))
            }

            3 -> {
                val selected = value as List<com.daltarel.freepik.features.editchat.domain.model.CharacterItem>
                owner.viewModel.handleEvent(VideoGeneratorViewModel.EditorAction.OnCharacterReferencesSelected(selected))
            }

            4 -> {
                val frames = value as List<ImageMetadata>
                // Frames with a null or empty identifier get the decimal hashCode of preview, so a
                // hash of 42 gives "42" and equal previews share an identifier; all other frames
                // are copied unchanged.
                val deduplicated = frames.map { item ->
                    if (item.identifier.isNullOrEmpty()) {
                        item.copy(identifier = item.preview.hashCode().toString())
                    } else {
                        item.copy()
                    }
                }
                owner.viewModel.handleEvent(VideoGeneratorViewModel.EditorAction.OnAddReferenceFrames(ArrayList(deduplicated)))
            }

            5 -> {
                val audioUri = value as Uri
                owner.viewModel.handleEvent(VideoGeneratorViewModel.EditorAction.OnAddAudioReference(audioUri))
            }

            6 -> {
                val hasInteracted = value as Boolean
                val b = owner.binding ?: return

                // Interaction cancels any pending reset and expands the sheet at once. Otherwise
                // any pending runnable is removed before a new ViewResetRunnable is posted 200 ms
                // later, so at most one reset stays queued and rapid toggling keeps only the last
                // one.
                if (hasInteracted) {
                    owner.scrollRunnable?.let { b.root.removeCallbacks(it) }
                    owner.scrollRunnable = null
                    owner.updateExpandState(ViewAnimationHelper.SheetState.EXPANDED)
                } else {
                    owner.scrollRunnable?.let { b.root.removeCallbacks(it) }
                    val runnable = ViewResetRunnable(owner, 0)
                    owner.scrollRunnable = runnable
                    owner.binding!!.root.postDelayed(runnable, 200)
                }
            }

            7 -> {
                val audios = value as List<AudioMentionToken>
                val b = owner.binding!!

                b.promptEditText.audioTokens = audios
                // Mentions are highlighted again so they reflect the new audio tokens; nothing
                // happens while the text is null.
                b.promptEditText.text?.let { b.promptEditText.highlightMentions(it) }
            }

            8 -> {
                val uri = value as Uri?
                val b = owner.binding!!

                // The inline and floating start-frame widgets are kept in step. A uri shows the
                // image and remove button, hides the add prompt and loads the uri into both
                // images, while null only flips the visibility back.
                if (uri != null) {
                    b.startFrameImage.visibility = View.VISIBLE
                    b.removeStartFrameButton.visibility = View.VISIBLE
                    b.addStartFrameIcon.visibility = View.GONE
                    b.addStartFrameText.visibility = View.GONE
                    b.startFrameImage.createImageViewTarget().load(uri)

                    b.floatingStartFrameImage.visibility = View.VISIBLE
                    b.floatingRemoveStartFrameButton.visibility = View.VISIBLE
                    b.floatingAddStartFrameIcon.visibility = View.GONE
                    b.floatingAddStartFrameText.visibility = View.GONE
                    b.floatingStartFrameImage.createImageViewTarget().load(uri)
                } else {
                    b.startFrameImage.visibility = View.GONE
                    b.removeStartFrameButton.visibility = View.GONE
                    b.addStartFrameIcon.visibility = View.VISIBLE
                    b.addStartFrameText.visibility = View.VISIBLE

                    b.floatingStartFrameImage.visibility = View.GONE
                    b.floatingRemoveStartFrameButton.visibility = View.GONE
                    b.floatingAddStartFrameIcon.visibility = View.VISIBLE
                    b.floatingAddStartFrameText.visibility = View.VISIBLE
                }
            }

            9 -> {
                val hasImagesTagged = value as Boolean
                // Outside the expanded sheet the tagged-images container animates to match the
                // flag, and the hint is hidden whenever the flag is false, whatever the sheet
                // state.
                if (owner.expandState != ViewAnimationHelper.SheetState.EXPANDED) {
                    val b = owner.binding!!
                    b.imagesTaggedContainer.animateVisibility(hasImagesTagged)
                    b.imagesTaggedHint.visibility = View.GONE
                }
                if (!hasImagesTagged) {
                    owner.binding!!.imagesTaggedHint.visibility = View.GONE
                }
            }

            10 -> {
                // The layout id is stored before any early return, so it is kept even when no
                // popup gets built.
                val layoutId = value as Int?
                owner.lastLayoutId = layoutId

                val b = owner.binding!!
                val anchor = b.promptCard

                // An already visible popup is left alone rather than rebuilt.
                val isPopupShowing = owner.frameHandler?.isShowing == true
                if (isPopupShowing) return

                val state = owner.viewModel.currentState
                val media = state.editState.draft.media

                val referenceItems = media?.imagesTagged ?: emptyList()
                val audios = media?.audios ?: emptyList()
                // Audios still uploading are skipped; each other one becomes a reference labelled
                // "@" plus its name, with a preview Uri only when previewUrl is not blank.
                val audioItems = audios.filter { !it.uploading }.map { audio ->
                    TaggedImageReference(
                        audio.url,
                        "@" + audio.name,
                        audio.previewUrl.takeUnless { it.isNullOrBlank() }?.let { Uri.parse(it) },
                        "audio",
                        "audio"
                    )
                }

                val combinedRefs = audioItems + referenceItems

                val uiState = owner.viewModel.uiStateFlow.value

                // Only the @startframe and @endframe labels map to a slot, and only while that
                // slot's uri is set. For example, labels [@startframe, @endframe] with only
                // startFrameUri set yield one reference of type startFrame.
                val contextSlotRefs = uiState.frameMentionLabels.mapNotNull { label ->
                    val uri = when (label) {
                        "@startframe" -> uiState.startFrameUri
                        "@endframe" -> uiState.endFrameUri
                        else -> null
                    } ?: return@mapNotNull null

                    val frameType = if (label == "@startframe") "startFrame" else "endFrame"

                    TaggedImageReference(
                        uri.toString(),
                        label,
                        uri,
                        frameType,
                        "image"
                    )
                }

                // The final order is frame slots first, then audios, then tagged images.
                val finalRefs = contextSlotRefs + combinedRefs

                val loras = owner.viewModel.loraViews
                val ghostLoras = owner.viewModel.otherLoraViews

                // With no references and no loras of either list, no popup is shown.
                val hasContent = finalRefs.isNotEmpty() || loras.isNotEmpty() || ghostLoras.isNotEmpty()
                if (!hasContent) return

                // Dismisses an earlier popup that still exists but is not showing before it is
                // replaced.
                owner.frameHandler?.dismiss()

                val popupView = LayoutInflater.from(owner.requireContext())
                    .inflate(R.layout.popup_prompt_references_view, null)
                val popup = PopupHolder(popupView)

                val referencesRecyclerView: RecyclerView? = popupView.findViewById(
                    R.id.referencesRecyclerView
                )
                val lorasRecyclerView: RecyclerView? = popupView.findViewById(
                    R.id.lorasRecyclerView
                )
                val productsRecyclerView: RecyclerView? = popupView.findViewById(
                    R.id.productsRecyclerView
                )

                // Stored on the owner so the check above sees it as showing on later emissions.
                owner.frameHandler = popup

                popup.setOnDismissListener(ReferencesPopupDismissListener(owner))

                // Only the references list is used; loras join it through the ConcatAdapter
                // instead of their own list.
                lorasRecyclerView?.visibility = View.GONE
                productsRecyclerView?.visibility = View.GONE

                val adapters = buildList<RecyclerView.Adapter<*>> {
                    if (finalRefs.isNotEmpty()) {
                        val onReferenceClick = ReferenceClickHandler(owner, popup, 4)
                        add(FolderHolder(finalRefs, onReferenceClick))
                    }

                    // Ghost loras are listed before the regular ones.
                    val combinedLoras = ghostLoras + loras
                    if (combinedLoras.isNotEmpty()) add(ProductHolder(combinedLoras) { lora: LoraView ->
                        owner.viewModel.handleEvent(VideoGeneratorViewModel.EditorAction.OnLoraMentionSelected(lora, owner.mentionState))
                        popup.dismiss()
                    })
                }

                referencesRecyclerView?.let { rv ->
                    rv.setInvisibleIf(true)
                    rv.layoutManager = LinearLayoutManager(owner.requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    // hasContent ensures that at least one adapter was added.
                    rv.adapter = ConcatAdapter(*adapters.toTypedArray())
                }

                popup.showAnchoredTo(anchor)
            }

            11 -> {
                val required = value as Boolean
                // The required variant of the label goes to both the inline and the floating
                // start-frame prompt.
                val resId = if (required) R.string.add_start_frame_required_multiline else R.string.add_start_frame_multiline
                owner.binding!!.run {
                    addStartFrameText.setText(resId)
                    floatingAddStartFrameText.setText(resId)
                }
            }

            12 -> {
                val warningMessage = value as String?
                val b = owner.binding!!

                // A warning gives the capacity button the amber style; null restores the neutral
                // one, hides the container and blanks the text.
                if (warningMessage != null) {
                    b.vendorCapacityButton.setTextColor(owner.requireContext().getColor(R.color.amber_warning_text))
                    b.vendorCapacityButton.setBackgroundResource(R.drawable.shape_vendor_capacity_warning_btn)
                } else {
                    b.vendorCapacityButton.setTextColor(owner.requireContext().getColor(R.color.mc_text_foreground_3))
                    b.vendorCapacityButton.setBackgroundResource(R.drawable.shape_outlined_button_transparent_panel)
                }

                b.warningContainer.setGoneIf(warningMessage == null)
                b.warningText.text = warningMessage ?: ""
            }

            13 -> owner.chatBoxLoading = value as Boolean
            14 -> owner.showPromptLoading = value as Boolean

            15 -> {
                val showLoading = value as Boolean
                val b = owner.binding!!

                if (showLoading) {
                    b.loadingView.visibility = View.VISIBLE
                } else {
                    b.loadingView.visibility = View.GONE
                }
                // The floating frames are updated after every change to the loading state.
                owner.updateFloatingFrames()
            }

            16 -> {
                val placeholder = value as String?
                val b = owner.binding!!
                // A null placeholder falls back to the write_your_idea string.
                b.promptEditText.hint = placeholder ?: owner.getString(R.string.write_your_idea)
            }

            17 -> {
                val errorMessage = value as String?
                if (errorMessage != null) {
                    // The snackbar shows the error once, and the loop below clears it from the
                    // state.
                    owner.showLayoutSnackbar(errorMessage)
                    val stateFlow = owner.viewModel.uiStateFlow
                    // This compare-and-set loop sets error to null without losing a concurrent
                    // update: if another write changes the state between the read and the set, it
                    // retries on the new value.
                    while (true) {
                        val current = stateFlow.value
                        if (stateFlow.compareAndSet(current, current.copy(error = null))) break
                    }
                }
            }

            18 -> {
                val goPremium = value as Boolean
                if (goPremium) {
                    with(owner.hostState) {
                        fragmentLauncher.openSubscriptionsOrPaywall(context, fragmentManager)
                    }
                    // The same retry loop resets goPremium after the paywall opens.
                    val stateFlow = owner.viewModel.uiStateFlow
                    while (true) {
                        val current = stateFlow.value
                        if (stateFlow.compareAndSet(current, current.copy(goPremium = false))) break
                    }
                }
            }

            else -> {
                // A non-null EditorState goes as an intent extra to VideoGeneratedActivity, and
                // the view model then gets NavigationToVideoGeneratedCompleted; null does nothing.
                val options = value as EditorState?
                if (options != null) {
                    with(owner.hostState) {
                        val intent = Intent(context, VideoGeneratedActivity::class.java)
                            .putExtra("freepik:video_options", options)
                        context.startActivity(intent)
                    }
                    owner.viewModel.handleEvent(VideoGeneratorViewModel.EditorAction.NavigationToVideoGeneratedCompleted)
                }
            }
        }
    }
}
