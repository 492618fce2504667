/*
 * Handles one callback value according to the Byte id fixed when the handler is built. Each branch
 * casts the argument to the type its id expects, then forwards it to the fragment's view model as
 * a VideoGeneratorEvent, stores it on a fragment property, or updates views in the fragment's
 * binding. A value of the wrong type fails at the cast with a ClassCastException. Most branches
 * read binding with !!, so they throw once the binding is null; branch 9 returns instead. Ids 21
 * and above, and negative ids, all run the else branch.
 */
package unnamed

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView
import java.io.File

/**
 * One class serves many separate callbacks, one per id, so each caller must pass a value of the
 * type that its id's branch casts to.
 */
class EditChatStateHandler(
    private val vm: VideoGeneratorFragment,
    private val id: Byte,
) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        when (id) {
            0.toByte() -> {
                // Sets the new list, then runs refreshText on the current text so that existing
                // text is handled against the new references; a null text skips the refresh.
                val referenceFrames = it as List<*>
                vm.binding!!.referenceInput.references = referenceFrames
                vm.binding!!.referenceInput.text?.let { editable ->
                    vm.binding!!.referenceInput.refreshText(
                        editable
                    )
                }
            }

            1.toByte() -> {
                // Only forwards the removal; any view change comes later from the view model.
                vm.getViewModel().notifyUiEvent(VideoGeneratorViewModel.VideoGeneratorEvent.OnRemoveReferenceFrame(it as ReferenceImageView))
            }

            2.toByte() -> {
                val pickedExamplePrompt = it as String
                // The string is passed unchanged as the OnRemoveShot argument.
                vm.getViewModel().notifyUiEvent(VideoGeneratorViewModel.VideoGeneratorEvent.OnRemoveShot(pickedExamplePrompt))
            }

            3.toByte() -> {
                val pickedLogoBranding = it as File
                vm.getViewModel().notifyUiEvent(VideoGeneratorViewModel.VideoGeneratorEvent.TranscribeVoicePrompt(pickedLogoBranding))
            }

            4.toByte() -> {
                val pickedAudio = it as List<*>
                // The list is forwarded as is, and its elements are not checked here.
                vm.getViewModel().notifyUiEvent(VideoGeneratorViewModel.VideoGeneratorEvent.OnProductReferencesSelected(pickedAudio))
            }

            5.toByte() -> {
                val pickedProduct = it as List<*>
                // The result of v52.f0 is cast to a nullable ImageMetadata, so a non-null value of
                // any other type throws; a null result sends no event.
                val imageMetadata = v52.f0(pickedProduct) as ImageMetadata?
                if (imageMetadata != null) {
                    vm.getViewModel().notifyUiEvent(
                        VideoGeneratorViewModel.VideoGeneratorEvent.OnSourceVideoPicked(
                            imageMetadata
                        )
                    )
                }
            }

            6.toByte() -> {
                val pickedAudio = it as ItemSelectionEvent
                val selectedId = pickedAudio.id
                val i = vm.getViewModel()
                // Linear search of availableModels for the first item whose id equals the event's
                // id; with duplicate ids the earlier one wins. Example: ids [a, b, b] and selected
                // b gives the item at index 1.
                var selected: ReferenceItem? = null
                val iterator = i.availableModels.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        break
                    }
                    val r = iterator.next()
                    if (r.id == selectedId) {
                        selected = r
                        break
                    }
                }

                // An id with no match in availableModels sends no event.
                if (selected != null) {
                    vm.getViewModel().notifyUiEvent(VideoGeneratorViewModel.VideoGeneratorEvent.OnLatestGenerationSelected(selected))
                }
            }

            7.toByte() -> {
                // The element type is not checked by this cast, so a wrong element fails only
                // inside map when a field is read.
                val pickedMedia = it as List<ImageMetadata>
                // Media without an identifier gets one derived from its preview
                val frames = pickedMedia.map { metadata ->
                    val identifier = metadata.identifier
                    // A null or empty identifier is replaced with the string form of
                    // preview.hashCode(), so two items with equal previews end up with the same
                    // identifier.
                    if (identifier != null && identifier.length != 0) {
                        metadata.copy()
                    } else {
                        metadata.copy(identifier = metadata.preview.hashCode().toString())
                    }
                }
                vm.getViewModel().notifyUiEvent(
                    VideoGeneratorViewModel.VideoGeneratorEvent.OnAddReferenceFrames(
                        frames
                    )
                )
            }

            8.toByte() -> {
                val pickedBackgroundVideo = it as List<*>
                (v52.f0(pickedBackgroundVideo) as ImageMetadata?)?.sourceUri?.let { startFrame ->
                    vm.getViewModel().notifyUiEvent(
                        VideoGeneratorViewModel.VideoGeneratorEvent.OnStartFramePicked(
                            startFrame
                        )
                    )
                }
                return
            }

            9.toByte() -> {
                // true expands the panel at once; false schedules the expand 200 ms later. Either
                // way, any task still pending from an earlier call is removed first, so this code
                // keeps at most one pending.
                val backgroundResId = it as Boolean
                // A null binding returns early and leaves scrollRunnable as it was.
                val backgroundColorResId = vm.binding ?: return
                val rootView = backgroundColorResId.rootLayout
                val pendingTask = vm.scrollRunnable

                if (backgroundResId) {
                    if (pendingTask != null) {
                        rootView.removeCallbacks(pendingTask)
                    }
                    // Cleared so that a later call does not try to remove a task that has already
                    // been dropped.
                    vm.scrollRunnable = null
                    vm.setPanelMode(ExpandState.EXPANDED)
                } else {
                    if (pendingTask != null) {
                        rootView.removeCallbacks(pendingTask)
                    }
                    val expandTask = DelayedExpandTask(vm, 10.toByte())
                    // Stored before posting so that the next call can cancel it. Example: false
                    // and then true within 200 ms removes the delayed task, and the panel expands
                    // right away.
                    vm.scrollRunnable = expandTask
                    vm.binding!!.rootLayout.postDelayed(
                        expandTask,
                        200L
                    )
                }
            }

            10.toByte() -> {
                val thirdIcon = it as List<*>
                vm.binding!!.referenceInput.mediaReferences = thirdIcon
                vm.binding!!.referenceInput.text?.let { editable ->
                    vm.binding!!.referenceInput.refreshText(
                        editable
                    )
                }
            }

            11.toByte() -> {
                val thumbnailUri = it as Uri?
                if (thumbnailUri != null) {
                    vm.binding!!.tenthIcon.setVisibility(View.VISIBLE)
                    vm.binding!!.seventhIcon.setVisibility(View.VISIBLE)
                    vm.binding!!.eleventhIcon.setVisibility(View.GONE)
                    vm.binding!!.sixthText.setVisibility(View.GONE)
                    ImageLoader2.with(vm.binding!!.tenthIcon).load(thumbnailUri)
                    vm.binding!!.fifthIcon.setVisibility(View.VISIBLE)
                    vm.binding!!.secondIcon.setVisibility(View.VISIBLE)
                    vm.binding!!.attachIcon.setVisibility(View.GONE)
                    vm.binding!!.fifthText.setVisibility(View.GONE)
                    ImageLoader2.with(vm.binding!!.fifthIcon).load(thumbnailUri)
                    return
                }
                // A null uri reverses the set above; the image views keep whatever they last
                // loaded, but they are hidden.
                vm.binding!!.tenthIcon.setVisibility(View.GONE)
                vm.binding!!.seventhIcon.setVisibility(View.GONE)
                vm.binding!!.eleventhIcon.setVisibility(View.VISIBLE)
                vm.binding!!.sixthText.setVisibility(View.VISIBLE)
                vm.binding!!.fifthIcon.setVisibility(View.GONE)
                vm.binding!!.secondIcon.setVisibility(View.GONE)
                vm.binding!!.attachIcon.setVisibility(View.VISIBLE)
                vm.binding!!.fifthText.setVisibility(View.VISIBLE)
                return
            }

            12.toByte() -> {
                val selectedModeName = it as Boolean
                // true makes both cards inactive, and false makes them active again.
                ViewExtensions.setActive(vm.binding!!.titleCard, !selectedModeName)
                ViewExtensions.setActive(vm.binding!!.fifthCard, !selectedModeName)
                return
            }

            13.toByte() -> {
                val sourcePrompt = it as SourceVideoCardView?
                val hasSource = sourcePrompt != null
                // Having a source makes both cards inactive, and a null source makes them active.
                ViewExtensions.setActive(vm.binding!!.seventhCard, !hasSource)
                ViewExtensions.setActive(vm.binding!!.overlayCard, !hasSource)
                if (sourcePrompt != null) {
                    val label = sourcePrompt.label
                    val uploading = sourcePrompt.isUploading
                    val previewUri = sourcePrompt.previewUri
                    // The ready layout needs a referenceId, no upload in progress and a
                    // previewUri; if any of these is missing, the pending layout is shown.
                    // Example: referenceId set, not uploading, previewUri null gives the pending
                    // layout with the video_reshoot_source_card caption.
                    if (!(sourcePrompt.referenceId != null && !uploading && previewUri != null)) {
                        val captionRes = if (uploading) {
                            R.string.video_reshoot_source_uploading
                        } else {
                            R.string.video_reshoot_source_card
                        }
                        // The motion group and the overlay group get the same changes, so both
                        // cards always show the same state.
                        vm.binding!!.motionGlow.setVisibility(View.VISIBLE)
                        vm.binding!!.motionGlow.setLoading(uploading)
                        vm.binding!!.fourteenthIcon.setVisibility(View.GONE)
                        vm.binding!!.firstLabel.setVisibility(View.GONE)
                        vm.binding!!.eighthIcon.setVisibility(View.GONE)
                        vm.binding!!.twelfthIcon.setVisibility(View.VISIBLE)
                        vm.binding!!.thirdLabel.setText(captionRes)
                        vm.binding!!.thirdLabel.setVisibility(View.VISIBLE)
                        ViewExtensions.setActive(vm.binding!!.secondLabel, uploading)
                        vm.binding!!.overlayGlow.setVisibility(View.VISIBLE)
                        vm.binding!!.overlayGlow.setLoading(uploading)
                        vm.binding!!.overlayMediaIcon.setVisibility(View.GONE)
                        vm.binding!!.overlayTitle.setVisibility(View.GONE)
                        vm.binding!!.thirdIcon.setVisibility(View.GONE)
                        vm.binding!!.sendIcon.setVisibility(View.VISIBLE)
                        vm.binding!!.overlayCaption.setText(captionRes)
                        vm.binding!!.overlayCaption.setVisibility(View.VISIBLE)
                        ViewExtensions.setActive(vm.binding!!.overlaySubtitle, uploading)
                        return
                    }
                    vm.binding!!.motionGlow.setVisibility(View.GONE)
                    vm.binding!!.fourteenthIcon.setVisibility(View.VISIBLE)
                    ImageLoader2.with(vm.binding!!.fourteenthIcon).load(previewUri)
                    val firstLabelView = vm.binding!!.firstLabel
                    // A null label shows as empty text, and a null or empty label also hides the
                    // label view.
                    firstLabelView.setText(label ?: "")
                    ViewExtensions.setVisible(vm.binding!!.firstLabel, !(label == null || label.length == 0))
                    vm.binding!!.eighthIcon.setVisibility(View.VISIBLE)
                    vm.binding!!.twelfthIcon.setVisibility(View.GONE)
                    vm.binding!!.thirdLabel.setVisibility(View.GONE)
                    vm.binding!!.secondLabel.setVisibility(View.GONE)
                    vm.binding!!.overlayGlow.setVisibility(View.GONE)
                    vm.binding!!.overlayMediaIcon.setVisibility(View.VISIBLE)
                    ImageLoader2.with(vm.binding!!.overlayMediaIcon).load(previewUri)
                    val overlayTitleView = vm.binding!!.overlayTitle
                    overlayTitleView.setText(label ?: "")
                    ViewExtensions.setVisible(vm.binding!!.overlayTitle, !(label == null || label.length == 0))
                    vm.binding!!.thirdIcon.setVisibility(View.VISIBLE)
                    vm.binding!!.sendIcon.setVisibility(View.GONE)
                    vm.binding!!.overlayCaption.setVisibility(View.GONE)
                    vm.binding!!.overlaySubtitle.setVisibility(View.GONE)
                    return
                }
                // A null source changes only card activation; the views keep whatever state the
                // last non-null source gave them.
                return
            }

            14.toByte() -> {
                val selectedModeName = it as String
                vm.binding!!.titleText.text = selectedModeName
                // The content description is the same name with "AiMode: " in front.
                vm.binding!!.titleText.setContentDescription("AiMode: $selectedModeName")
                return
            }

            15.toByte() -> {
                val value = it as Boolean?
                vm.isPromptEnabled = value
                return
            }

            16.toByte() -> {
                val value = it as Boolean?
                vm.isImageLoading = value
                return
            }

            17.toByte() -> {
                val value = it as Boolean?
                vm.isReferenceLoading = value
                return
            }

            18.toByte() -> {
                val secondLabelText = it as PromptMode
                // Only PromptMode.AUTO picks the auto string; every other value picks the manual
                // string.
                vm.binding!!.inputHint.text = vm.getString(
                    if (secondLabelText == PromptMode.AUTO) R.string.video_prompt_mode_auto
                    else R.string.video_prompt_mode_manual
                )
                // Each call sets a new click listener with id 4, which replaces the one before it.
                vm.binding!!.inputHint.setOnClickListener(VideoGeneratorClickListener(vm, 4.toByte()))
                return
            }

            19.toByte() -> {
                val options = it as List<*>
                // Cleared first so that a repeated list replaces the rows instead of adding to
                // them.
                vm.binding!!.footerRow.removeAllViews()

                options.forEachIndexed { index, item ->
                    val option = item as ResumeOption
                    // Inflated with attachToRoot false so that footerRow's layout params apply,
                    // and the view is added once at the end by addView.
                    val optionView = LayoutInflater.from(vm.requireContext())
                        .inflate(
                            R.layout.tti_resume_option_item_view,
                            vm.binding!!.footerRow,
                            false
                        )
                    val color = option.color
                    val title = option.title
                    val textColor = if (color != null) {
                        // color is a resource id for Context.getColor, which throws if no such
                        // resource exists.
                        vm.requireContext().getColor(
                            color.toInt()
                        )
                    } else {
                        null
                    }
                    val textView = optionView.findViewById<TextView>(R.id.titleTv)
                    textView.text = title
                    // An empty title hides the text view.
                    textView.setVisibility(if (title.length == 0) View.GONE else View.VISIBLE)
                    // The separator is hidden only before the first row. Example: three options
                    // show separators on the second and third rows.
                    optionView.findViewById<ImageView>(R.id.separatorIv)
                        .setVisibility(if (index == 0) View.GONE else View.VISIBLE)
                    val imageView = optionView.findViewById<ImageView>(R.id.iconIv)
                    val integer = option.iconRes
                    if (integer != null) {
                        val integer2 = integer
                        imageView.setImageResource(integer2)
                        imageView.setVisibility(View.VISIBLE)
                    } else {
                        imageView.setVisibility(View.GONE)
                    }
                    // With no color, the text keeps the color from the inflated layout.
                    if (textColor != null) {
                        textView.setTextColor(textColor)
                    }
                    vm.binding!!.footerRow.addView(optionView)
                }

                return
            }

            20.toByte() -> {
                val visible = it as Boolean
                CountUtils.setShown(vm.binding!!.profileImage, visible)
                return
            }

            else -> {
                // A null value changes nothing; true starts and shows the preview root, and false
                // stops and hides it.
                val visible = it as Boolean?
                if (visible != null) {
                    if (visible) {
                        vm.binding!!.previewView.root.start()
                        vm.binding!!.previewView.root.setVisibility(View.VISIBLE)
                    } else {
                        vm.binding!!.previewView.root.stop()
                        vm.binding!!.previewView.root.setVisibility(View.GONE)
                    }
                }
                return
            }
        }
    }
}
