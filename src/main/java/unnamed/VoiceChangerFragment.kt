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
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Screen where a source and a voice are picked and a change is started. State comes in from
 * viewModel.uiState and user input goes back through onAction.
 */
class VoiceChangerFragment : BaseFragment() {
    companion object {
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

    private val viewModel: VoiceChangerViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView. Render methods return early when it is
     * null.
     */
    private var screenBinding: VoiceChangerBinding? = null

    @Inject
    lateinit var navigation: AppNavigator
    /**
     * Copied from btnChange in onViewCreated so that renderRunning can restore them after it hides
     * the text and icon.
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
        screenBinding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. It uses viewModelScope, so the refresh is not cancelled when the
        // fragment pauses.
        viewModel.let { vm -> vm.viewModelScope.launch { vm.refreshCredits() } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView always sets the binding before this runs.
        val binding = checkNotNull(screenBinding)

        // Keeps the layout's own bottom padding and adds the system bar inset on top of it.
        val initialBottomPadding = binding.root.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { insetView, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // initialBottomPadding is read once, so repeated inset dispatches never add up. For
            // example, 16 + 48 gives 64 on every dispatch.
            insetView.updatePadding(bottom = initialBottomPadding + systemBars.bottom)
            // Returned unconsumed so child views still receive them.
            insets
        }

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.sourceTile.setOnClickListener { navigation.openSourcePicker() }
        binding.outputFormatSelector.setOnClickListener { openOutputFormatPicker() }
        binding.voiceTile.setOnClickListener { navigation.openVoicePicker() }
        binding.voiceClearIv.setOnClickListener { viewModel.clearVoice() }
        binding.sourceClearIv.setOnClickListener { viewModel.clearSource() }
        binding.btnChange.setOnClickListener { startChange() }

        // Captured before any collector can call renderRunning, which sets the icon tint to
        // transparent.
        buttonBackgroundTint = binding.btnChange.backgroundTintList
        buttonTextColors = binding.btnChange.textColors
        buttonIconTint = binding.btnChange.iconTint

        val state = viewModel.uiState
        state.collect(viewLifecycleOwner, VoiceChangerUiState::authDismissTick) {
            navigation.openSignInGate()
        }
        // Each collector below is bound to the view lifecycle with STARTED as its minimum state.
        val minState = Lifecycle.State.STARTED
        state.collectWithLifecycle(viewLifecycleOwner, VoiceChangerUiState::sourceUrl, minState, ::renderSource)
        state.collectWithLifecycle(viewLifecycleOwner, VoiceChangerUiState::sourceUploading, minState) {
            binding.sourceProgress.isVisible = it
        }
        state.collectWithLifecycle(viewLifecycleOwner, VoiceChangerUiState::selectedVoice, minState, ::renderVoice)
        state.collectWithLifecycle(viewLifecycleOwner, VoiceChangerUiState::startButtonEnabled, minState) {
            binding.btnChange.isEnabled = it
        }
        state.collectWithLifecycle(viewLifecycleOwner, VoiceChangerUiState::costLabel, minState) {
            binding.costTv.text = it
        }
        state.collectWithLifecycle(viewLifecycleOwner, VoiceChangerUiState::isRunning, minState, ::renderRunning)
        state.collectWithLifecycle(
            viewLifecycleOwner,
            VoiceChangerUiState::generationState,
            minState,
            ::renderGenerationState,
        )
        state.collectWithLifecycle(viewLifecycleOwner, VoiceChangerUiState::outputFormat, minState) {
            applyOutputFormat(binding, it)
        }
        state.collectWithLifecycle(viewLifecycleOwner, VoiceChangerUiState::effectiveOutputFormat, minState) {
            // The selector is disabled whenever the model locks the format. The chosen
            // outputFormat is still shown.
            binding.outputFormatSelector.isEnabled = it.lockedByModel == null
        }
        state.collectWithLifecycle(viewLifecycleOwner, VoiceChangerUiState::errorDelivery, minState, ::showError)
        state.collectWithLifecycle(viewLifecycleOwner, VoiceChangerUiState::userCredits, minState) {
            binding.userCredits.bindCredits(it)
        }
        state.collectWithLifecycle(viewLifecycleOwner, VoiceChangerUiState::sourceTileClickable, minState) {
            binding.sourceTile.isClickable = it
        }
        state.collectWithLifecycle(viewLifecycleOwner, VoiceChangerUiState::voiceTileClickable, minState) {
            binding.voiceTile.isClickable = it
        }

        // Sent only after every collector is registered.
        viewModel.onAction(VoiceChangerAction.UiReady)
    }

    private fun renderSource(url: String?) {
        val binding = screenBinding ?: return
        // A non-null but blank url still shows the clear icon, while showImagePreview hides the
        // image.
        binding.sourceIconIv.visibility = if (url == null) View.VISIBLE else View.GONE
        binding.sourceLabelTv.visibility = if (url == null) View.VISIBLE else View.GONE
        binding.sourceClearIv.visibility = if (url == null) View.GONE else View.VISIBLE
        showImagePreview(binding.sourceImageIv, binding.sourceScrim, url)
    }

    private fun renderVoice(voice: VoiceOption?) {
        val binding = screenBinding ?: return
        binding.voiceIconIv.visibility = if (voice == null) View.VISIBLE else View.GONE
        binding.voiceLabelTv.visibility = if (voice == null) View.VISIBLE else View.GONE
        // Falls back to the generic voice label when no voice is selected.
        binding.voiceLabelTv.text = voice?.title ?: getString(R.string.voice_changer_voice_label)
        binding.voiceClearIv.visibility = if (voice == null) View.GONE else View.VISIBLE
        showImagePreview(binding.voiceImageIv, binding.voiceScrim, voice?.previewUrl)
    }

    private fun renderRunning(running: Boolean) {
        val binding = screenBinding ?: return
        val spinnerColor = ContextCompat.getColor(requireContext(), R.color.color_on_accent)
        binding.changeProgress.indeterminateTintList = ColorStateList.valueOf(spinnerColor)
        binding.changeProgress.isVisible = running
        if (running) {
            // Both the text and the icon are blanked so the spinner shows alone. Only the
            // not-running branch restores the tints.
            binding.btnChange.text = ""
            binding.btnChange.iconTint = ColorStateList.valueOf(Color.TRANSPARENT)
        } else {
            binding.btnChange.text = getString(R.string.voice_changer_change)
            binding.btnChange.backgroundTintList = buttonBackgroundTint
            binding.btnChange.setTextColor(buttonTextColors)
            binding.btnChange.iconTint = buttonIconTint
        }
    }

    private fun applyOutputFormat(binding: VoiceChangerBinding, format: VoiceOutputFormat) {
        binding.outputFormatValueTv.text = format.title
    }

    private fun openOutputFormatPicker() = showListSelectionDialog(
        titleRes = R.string.voice_changer_output_format_title,
        options = VoiceOutputFormat.entries,
        label = VoiceOutputFormat::title,
        selected = viewModel.uiState.value.outputFormat,
        onSelected = viewModel::selectOutputFormat,
    )

    /**
     * A null state removes the panel. This also sets btnChange.isEnabled, so it competes with the
     * startButtonEnabled collector, and whichever emits last wins.
     */
    private fun renderGenerationState(state: GenerationContentState?) {
        val binding = screenBinding ?: return
        val host = binding.root
        if (state == null) {
            GenerationInteractionDelegate.removePanel(host)
        } else {
            GenerationInteractionDelegate.renderPanel(
                host = host,
                state = state,
                onCancel = { viewModel.onAction(VoiceChangerAction.CancelGeneration) },
                labels = voiceChangerLabels,
            )
        }

        when (state) {
            is GenerationContentState.Progress -> {
                binding.btnChange.isEnabled = false
                binding.btnChange.setText(R.string.voice_changer_change)
            }
            is GenerationContentState.Resolved -> {
                binding.btnChange.isEnabled = true
                // Once the result is resolved, the same button is relabelled to view the creation.
                binding.btnChange.setText(R.string.voice_changer_view_creation)
            }
            else -> {
                binding.btnChange.isEnabled = true
                binding.btnChange.setText(R.string.voice_changer_change)
            }
        }
    }

    private fun startChange() {
        val binding = checkNotNull(screenBinding)
        // isClickable is used rather than isEnabled, so the enabled state driven by the collectors
        // stays untouched.
        binding.btnChange.isClickable = false
        viewModel.onAction(VoiceChangerAction.ChangeClicked)
        // Blocks repeated taps for a second.
        Handler(Looper.getMainLooper()).postDelayed({
            // Re-reads screenBinding, so nothing happens if the view was destroyed within the
            // second.
            screenBinding?.btnChange?.isClickable = true
        }, 1_000)
    }

    /**
     * Dismissing the error finishes the whole activity, not only this screen.
     */
    private fun showError(delivery: ErrorDismissDelivery?) = showErrorDialog(
        delivery = delivery,
        onDismiss = { requireActivity().finish() },
    )
}

/**
 * A null or blank url hides both the image and the scrim. Otherwise both are shown and the image
 * is loaded.
 */
private fun showImagePreview(view: ImageView, scrim: View, url: String?) {
    if (url.isNullOrBlank()) {
        view.visibility = View.GONE
        scrim.visibility = View.GONE
        return
    }
    view.visibility = View.VISIBLE
    scrim.visibility = View.VISIBLE
    imageLoaderFor(view).load(url)
}
