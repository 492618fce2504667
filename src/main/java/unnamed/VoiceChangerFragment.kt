/*
 * A screen where the user picks a source (video or audio), a voice and an output format, then
 * submits a voice change. Every tap becomes an Action sent to the view model, and the view is
 * drawn by collecting mapped slices of uiState, each driving one part of the layout. One-shot
 * states (error, ban, gate, created creation) are shown and then reported back with a matching
 * Handled action. The binding exists only between onCreateView and onDestroyView, so render
 * helpers and delayed callbacks read it null-safely.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.daltarel.freepik.R
import com.daltarel.freepik.core.extension.loadImage
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.VoiceChangerFragmentViewModel.Action

class VoiceChangerFragment : BaseFragment() {
    companion object {
        /**
         * Passed to the result sheet as "arg_copy". The string resources are positional, so their
         * order must match AudioResultCopy's constructor parameters.
         */
        private val voiceChangerLabels = AudioResultCopy(
            R.string.voice_changer_result_title,
            R.string.voice_changer_generating,
            R.string.voice_changer_queued,
            R.string.voice_changer_eta,
            R.string.voice_changer_result_voice_label,
            R.string.voice_changer_generation_failed,
            R.string.voice_changer_view_creation,
        )
    }

    private val viewModel: VoiceChangerFragmentViewModel by viewModels()

    /**
     * Non-null only from onCreateView until onDestroyView clears it.
     */
    var screenBinding: VoiceChangerBinding? = null

    @Inject
    lateinit var navigation: AppNavigator
    /**
     * Holds the button's original colors, captured in onViewCreated, so renderRunning can restore
     * them after the running state has changed them.
     */
    private var buttonBackgroundTint: ColorStateList? = null
    private var buttonTextColors: ColorStateList? = null
    private var buttonIconTint: ColorStateList? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = VoiceChangerBinding.inflate(inflater, container, false).also { view ->
        screenBinding = view
    }.root

    override fun onDestroyView() {
        // Cleared before super, so the fragment keeps no reference to the destroyed view
        // hierarchy.
        screenBinding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Credits are refreshed each time the screen resumes, on the view model's scope rather
        // than the view's.
        viewModel.let { vm -> vm.viewModelScope.launch { vm.refreshCredits() } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has just set the binding, so this fails only if the calls come out of
        // order.
        val binding = checkNotNull(screenBinding)

        // Keeps the layout's own bottom padding and adds the system bar inset on top of it.
        val initialBottomPadding = binding.root.paddingBottom
        // The base padding is read once, before any inset applies, so repeated inset passes don't
        // stack. For example, 16px of padding with a 48px bar gives 64, not 112.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { insetView, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            insetView.updatePadding(bottom = initialBottomPadding + systemBars.bottom)
            // Returning the insets unconsumed leaves them available to the child views.
            insets
        }

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.sourceTile.setOnClickListener { openSourcePicker() }
        binding.outputFormatSelector.setOnClickListener { openOutputFormatPicker() }
        binding.voiceTile.setOnClickListener { openVoicePicker() }
        binding.voiceClearIv.setOnClickListener { viewModel.onAction(Action.VoiceCleared) }
        binding.sourceClearIv.setOnClickListener { viewModel.onAction(Action.SourceCleared) }
        binding.btnChange.setOnClickListener { startChange() }

        // These are read before any state is collected, because renderRunning(true) overwrites the
        // text and icon tint.
        buttonBackgroundTint = binding.btnChange.backgroundTintList
        buttonTextColors = binding.btnChange.textColors
        buttonIconTint = binding.btnChange.iconTint

        val state = viewModel.uiState
        val owner = viewLifecycleOwner
        // A preview URL wins. A source URL without a preview maps to "", which still counts as
        // chosen: the placeholder hides and the clear button shows, but no image loads. No source
        // at all gives null.
        state.collectMapped(owner, { it.sourcePreviewUrl ?: it.sourceUrl?.let { "" } }) { renderSource(it) }
        // The spinner shows while either an upload or a duration measurement is in progress.
        state.collectMapped(owner, { it.isUploading || it.isMeasuringDuration }) { binding.sourceProgress.isVisible = it }
        // A name counts only when an id is set. An id with a null name shows an empty label, and a
        // null id shows the placeholder even if a preview URL is present.
        state.collectMapped(owner, { Triple(it.selectedVoiceId, it.selectedVoiceName, it.selectedVoicePreviewUrl) }) { (id, name, preview) ->
            renderVoice(if (id == null) null else name.orEmpty(), preview)
        }
        // Enabled only when the view model allows a change and none is being submitted.
        state.collectMapped(owner, { it.canChange && !it.isSubmitting }) { binding.btnChange.isEnabled = it }
        state.collectMapped(owner, { it.costEstimate }) { cost ->
            binding.costTv.text = if (cost > 0) cost.toString() else ""
        }
        state.collectMapped(owner, { it.isSubmitting }) { renderRunning(it) }
        state.collectMapped(owner, { it.outputFormat }) { applyOutputFormat(binding, it) }
        state.collectMapped(owner, { it.userCredits }) { credits ->
            binding.userCredits.text = credits?.credits?.toString().orEmpty()
        }
        // The source and voice can't change while a change is being submitted.
        state.collectMapped(owner, { !it.isSubmitting }) {
            binding.sourceTile.isClickable = it
            binding.voiceTile.isClickable = it
        }
        state.collectMapped(owner, { it.errorBottomSheet }) { sheet ->
            if (sheet != null) {
                // Falls back to the sheet's title string when the message is blank, then reports
                // the error as handled right after showing it.
                Snackbar.make(binding.root, sheet.message.ifBlank { getString(sheet.titleRes) }, Snackbar.LENGTH_LONG).show()
                viewModel.onAction(Action.ErrorBottomSheetHandled)
            }
        }
        state.collectMapped(owner, { it.userBanned }) { banned ->
            if (banned != null) {
                Snackbar.make(binding.root, banned.message, Snackbar.LENGTH_LONG).show()
                viewModel.onAction(Action.UserBannedHandled)
            }
        }
        // A plan gate opens the paywall; the access gate asks the user to sign in.
        state.collectMapped(owner, { it.gate }) { gate ->
            when (gate) {
                // With no gate, the block returns here, without navigating or acknowledging.
                null -> return@collectMapped
                is SyncAccessDecision.BlockedState -> navigation.openPaywall(requireContext())
                else -> navigation.openLoginScreen(requireContext())
            }
            // Reached only for a non-null gate, after navigation has started.
            viewModel.onAction(Action.GateHandled)
        }
        // A started change is followed in the audio result sheet.
        state.collectMapped(owner, { it.generatedCreationId }) { creationId ->
            if (creationId != null) {
                // The result sheet gets the creation id as a one-item list, the current voice name
                // as its text, and the voice changer labels.
                AudioGeneratorResultFragment().apply {
                    arguments = BundleBuilder.bundleOf(
                        "arg_creation_ids" to arrayListOf(creationId),
                        "arg_text" to viewModel.uiState.value.selectedVoiceName.orEmpty(),
                        "arg_copy" to voiceChangerLabels,
                    )
                }.show(childFragmentManager, "AudioGeneratedModalFragment")
                // Reported as handled once the sheet has been shown.
                viewModel.onAction(Action.NavigationHandled)
            }
        }

        // Sent only after every collector above is registered.
        viewModel.onAction(Action.UiReady)
    }

    /**
     * The source: a sheet of two options. Picking one closes the sheet; the option "VIDEO" opens
     * the picker of one video (its audio becomes the source), any other the audio picker (a past
     * audio creation or an audio file of the device).
     */
    private fun openSourcePicker() {
        val sheet = BottomSheetDialog(requireContext())
        val options = listOf(
            ReferenceTypeFeaturedView("VIDEO", R.drawable.ic_video_file, getString(R.string.voice_changer_source_video)),
            ReferenceTypeFeaturedView("AUDIO", R.drawable.ic_mic, getString(R.string.voice_changer_source_audio)),
        )
        // Dismisses the options sheet before opening the chosen picker.
        val onOptionPicked: (ReferenceTypeFeaturedView) -> Unit = { option ->
            sheet.dismiss()
            if (option.type == "VIDEO") {
                FramePickerModal.newInstance(getString(R.string.voice_changer_source_video_picker_title), GalleryType.Video, numSelections = 1).apply {
                    // With one selection allowed, only the first video is used, and an empty
                    // selection sends nothing.
                    onSelectionChanged = { videos ->
                        videos.firstOrNull()?.let { video ->
                            this@VoiceChangerFragment.viewModel.onAction(
                                Action.SourceVideoPicked(video.sourceUri, video.preview.toString(), video.identifier),
                            )
                        }
                    }
                }.show(childFragmentManager, "FramePickerModalFragment")
            } else {
                AudioReferencePickerFragment().apply {
                    // A device file arrives as a URI. A past creation brings its URL, preview and
                    // duration, and its third value is ignored.
                    onUriPicked = { uri -> this@VoiceChangerFragment.viewModel.onAction(Action.SourceLocalPicked(uri)) }
                    onAudioPicked = { url, preview, _, duration ->
                        this@VoiceChangerFragment.viewModel.onAction(Action.SourceCreationPicked(url, preview, duration))
                    }
                }.show(childFragmentManager, "AudioReferencePickerModalFragment")
            }
        }
        // The rows are built by hand: one option cell per option, inflated straight into a
        // vertical layout with the value text hidden.
        val rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        for (option in options) {
            GeneratorOptionCellViewBinding.inflate(layoutInflater, rows, true).apply {
                optionIconIv.setImageResource(option.iconRes)
                titleTv.text = option.label
                valueTv.visibility = View.GONE
                root.setOnClickListener { onOptionPicked(option) }
            }
        }
        sheet.setContentView(rows)
        sheet.show()
    }

    /** The voice: one of the library or a cloned one, with its name and picture from the sheet's list. */
    private fun openVoicePicker() {
        VoicesModalFragment.newInstance(
            selectedVoiceId = viewModel.uiState.value.selectedVoiceId,
            allowedProviders = null,
        ).apply {
            val modal = this
            onVoiceSelected = { voiceId, _, _, isClone ->
                val list = modal.viewModel.uiState.value
                val (name, image) = if (isClone) {
                    list.clonedVoices.firstOrNull { it.id == voiceId }.let { it?.name to it?.previewImageUrl }
                } else {
                    list.voices.firstOrNull { it.id == voiceId }.let { it?.name to it?.previewImageUrl }
                }
                this@VoiceChangerFragment.viewModel.onAction(Action.VoiceSelected(voiceId, name.orEmpty(), image, isClone))
            }
        }.show(childFragmentManager, "VoicesModalFragment")
    }

    /**
     * Any non-null URL, even a blank one, counts as a chosen source: the placeholder icon and
     * label hide and the clear button shows. The image itself appears only for a non-blank URL.
     */
    private fun renderSource(url: String?) {
        val binding = screenBinding ?: return
        binding.sourceIconIv.visibility = if (url == null) View.VISIBLE else View.GONE
        binding.sourceLabelTv.visibility = if (url == null) View.VISIBLE else View.GONE
        binding.sourceClearIv.visibility = if (url == null) View.GONE else View.VISIBLE
        showImagePreview(binding.sourceImageIv, binding.sourceScrim, url)
    }

    /**
     * A null name shows the placeholder icon and label text and hides the clear button. The
     * preview image is handled apart from the name.
     */
    private fun renderVoice(voiceName: String?, previewUrl: String?) {
        val binding = screenBinding ?: return
        binding.voiceIconIv.visibility = if (voiceName == null) View.VISIBLE else View.GONE
        binding.voiceLabelTv.visibility = if (voiceName == null) View.VISIBLE else View.GONE
        binding.voiceLabelTv.text = voiceName ?: getString(R.string.voice_changer_voice_label)
        binding.voiceClearIv.visibility = if (voiceName == null) View.GONE else View.VISIBLE
        showImagePreview(binding.voiceImageIv, binding.voiceScrim, previewUrl)
    }

    /**
     * Running blanks the text and makes the icon transparent, leaving only the spinner. Idle
     * restores the label and the colors captured in onViewCreated. The spinner tint is set on
     * every call.
     */
    private fun renderRunning(running: Boolean) {
        val binding = screenBinding ?: return
        val spinnerColor = ContextCompat.getColor(requireContext(), R.color.color_on_accent)
        binding.changeProgress.indeterminateTintList = ColorStateList.valueOf(spinnerColor)
        binding.changeProgress.isVisible = running
        if (running) {
            binding.btnChange.text = ""
            binding.btnChange.iconTint = ColorStateList.valueOf(Color.TRANSPARENT)
        } else {
            binding.btnChange.text = getString(R.string.voice_changer_change)
            binding.btnChange.backgroundTintList = buttonBackgroundTint
            binding.btnChange.setTextColor(buttonTextColors)
            binding.btnChange.iconTint = buttonIconTint
        }
    }

    private fun applyOutputFormat(binding: VoiceChangerBinding, format: OutputFormat) {
        binding.outputFormatValueTv.text = format.label()
    }

    private fun openOutputFormatPicker() {
        VoiceOutputFormatSheet().apply {
            // The current format is passed by its key so the sheet can start from it.
            arguments = BundleBuilder.bundleOf("arg_current" to viewModel.uiState.value.outputFormat.key())
            onFormatSelected = { this@VoiceChangerFragment.viewModel.onAction(Action.OutputFormatSelected(it)) }
        }.show(childFragmentManager, "VoiceOutputFormatSheet")
    }

    private fun startChange() {
        val binding = checkNotNull(screenBinding)
        // Turns off clickability rather than the enabled state, which the uiState collector
        // controls.
        binding.btnChange.isClickable = false
        viewModel.onAction(Action.ChangeClicked)
        // Blocks repeated taps for a second.
        Handler(Looper.getMainLooper()).postDelayed({
            // Null-safe because the view may be destroyed before the second has passed. The posted
            // callback is never cancelled.
            screenBinding?.btnChange?.isClickable = true
        }, 1_000)
    }
}

private fun showImagePreview(view: ImageView, scrim: View, url: String?) {
    // A null or blank URL hides both the image and its scrim. Otherwise both show and the image
    // loads.
    if (url.isNullOrBlank()) {
        view.visibility = View.GONE
        scrim.visibility = View.GONE
        return
    }
    view.visibility = View.VISIBLE
    scrim.visibility = View.VISIBLE
    view.loadImage(url)
}
