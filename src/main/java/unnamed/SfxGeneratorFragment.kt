package unnamed

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.daltarel.freepik.R
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Each view-bound field below is valid only between onCreateView and onDestroyView, so anything
 * that can outlive the view checks binding2 for null.
 */
class SfxGeneratorFragment : HiltFragmentBase7() {

    @Inject
    lateinit var navigation: AppNavigator

    private var binding2: ViewBindings3? = null

    private var promptSheetHelper: AnimatedHeightHost? = null
    private var layoutListener: KeyboardVisibilityListener? = null

    private var generateButtonTint: ColorStateList? = null
    private var generateButtonTextColors: ColorStateList? = null
    private var generateButtonIconTint: ColorStateList? = null

    private val viewModel by viewModels<SfxGeneratorViewModel>()

    private var sheetState = AnimatedHeightHost.SheetState.NORMAL

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.sfx_generator_fragment, container, false)
        binding2 = ViewBindings3.bind(view)

        return binding2!!.root
    }

    override fun onDestroyView() {
        // The helper and the layout listener are released while binding2 is still set, because
        // removing the listener needs the root view.
        promptSheetHelper?.release()
        promptSheetHelper = null
        layoutListener?.let { binding2!!.root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        binding2 = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshGateIfReturningToGenerator()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding2!!.toolBar.setNavigationOnClickListener { navigation.backToPreviousScreen() }
        (binding2!!.closeButton.getChildAt(0) as? ViewGroup)?.let { closeBtnInner ->
            ViewCompat.setOnApplyWindowInsetsListener(
                binding2!!.closeButton, InsetsPaddingListener(
                    closeBtnInner,
                    closeBtnInner.paddingBottom
                )
            )
        }

        val promptInput = binding2!!.inputView
        promptInput.doAfterTextChanged { editable ->
            viewModel.onEvent(SfxGeneratorViewModel.UiEvent.PromptChanged(editable.toString()))
        }

        binding2!!.previewImage.setOnClickListener {
            viewModel.onEvent(SfxGeneratorViewModel.UiEvent.ClearPromptClicked)
        }
        binding2!!.chatBox.setOnClickListener {
            viewModel.onEvent(SfxGeneratorViewModel.UiEvent.CairoClicked)
        }
        binding2!!.promptContainer.setOnClickListener {
            // While a composer dialog is open, a tap on the container dismisses it instead of
            // composing again.
            if (viewModel.state.value.composerDialog == null) {
                viewModel.onEvent(SfxGeneratorViewModel.UiEvent.ComposeClick)
            } else {
                viewModel.onEvent(SfxGeneratorViewModel.UiEvent.DialogDismissed)
            }
        }
        binding2!!.optionsContainer.setOnClickListener {
            viewModel.onEvent(SfxGeneratorViewModel.UiEvent.PanelClick)
        }
        binding2!!.footerIcon.setOnClickListener {
            navigation.navigateTo(AppDestination.HistoryAudio)
        }
        binding2!!.actionButton.setOnClickListener {
            onGenerateClicked()
        }

        // The original colours are saved so the delayed reset in onGenerateClicked can restore
        // them.
        generateButtonTint = binding2!!.actionButton.backgroundTintList
        generateButtonTextColors = binding2!!.actionButton.textColors
        generateButtonIconTint = binding2!!.actionButton.iconTint

        promptSheetHelper = AnimatedHeightHost(
            promptInput = binding2!!.inputView,
            closeButton = binding2!!.closeButton,
            resources = resources,
            onSheetStateRequested = { setSheetState(it) },
            promptContainer = binding2!!.root,
        )

        // The keyboard only switches between NORMAL and EXPANDED. Any other sheet state is left
        // unchanged.
        layoutListener = binding2!!.root.addKeyboardVisibilityListener { isVisible ->
            if (isVisible && sheetState == AnimatedHeightHost.SheetState.NORMAL) {
                setSheetState(AnimatedHeightHost.SheetState.EXPANDED)
            } else if (!isVisible && sheetState == AnimatedHeightHost.SheetState.EXPANDED) {
                setSheetState(AnimatedHeightHost.SheetState.NORMAL)
            }
        }

        val uiState = viewModel.state
        collectWhenStarted(uiState, viewLifecycleOwner, {
            it.navigation
        }) { destination ->
            destination ?: return@collectWhenStarted
            // The navigation is consumed before navigating so that collecting again after a
            // restart does not repeat it.
            viewModel.onEvent(SfxGeneratorViewModel.UiEvent.NavigationConsumed)
            navigation.navigateTo(destination)
        }
        collectMapped(uiState, viewLifecycleOwner, { it.state }, Lifecycle.State.STARTED) {
            // update create button
            with(binding2!!) {
                when (it) {
                    is SfxGeneratorViewModel.GenerateState.Error -> {
                        // Error and Success are consumed at once, so each result updates the
                        // button only once. After Success the button stays unclickable.
                        viewModel.onEvent(SfxGeneratorViewModel.UiEvent.GenerationResultConsumed)
                        actionProgress.visibility = View.GONE
                        actionButton.isClickable = true
                    }

                    SfxGeneratorViewModel.GenerateState.Generating -> {
                        actionProgress.visibility = View.VISIBLE
                        actionButton.isClickable = false
                    }

                    is SfxGeneratorViewModel.GenerateState.Success -> {
                        viewModel.onEvent(SfxGeneratorViewModel.UiEvent.GenerationResultConsumed)
                        actionProgress.visibility = View.GONE
                        actionButton.isClickable = false
                    }
                    else -> {
                        actionProgress.visibility = View.GONE
                        actionButton.isClickable = true
                    }
                }
            }

        }

        collectMapped(uiState, viewLifecycleOwner, { it.prompt }, Lifecycle.State.STARTED) {
            updateClearButtonVisibility()
        }

        collectMapped(uiState, viewLifecycleOwner, { it.sheetState }, Lifecycle.State.STARTED) {
            setSheetState(it)
        }

        collectMapped(uiState, viewLifecycleOwner, { it.duration }, Lifecycle.State.STARTED) {
            binding2!!.durationValueTv.setTextOrHide(it.asUiText())
        }

        collectMapped(uiState, viewLifecycleOwner, { it.onLoop }, Lifecycle.State.STARTED) {
            binding2!!.loopValueTv.setTextOrHide(it.asUiText())
        }

        collectMapped(uiState, viewLifecycleOwner, { it.hasDuration }, Lifecycle.State.STARTED) {
            binding2!!.promptContainer.isVisible = it
        }

        collectMapped(uiState, viewLifecycleOwner, { it.canGenerate }, Lifecycle.State.STARTED) {
            binding2!!.actionButton.isEnabled = it
        }

        // DialogFinished is sent before the dialog is shown, so collecting again does not open a
        // second dialog. Dismissing it reports DialogDismissed.
        collectMapped(uiState, viewLifecycleOwner, { it.composerDialog }, Lifecycle.State.STARTED) { dialog ->
            dialog ?: return@collectMapped
            viewModel.onEvent(SfxGeneratorViewModel.UiEvent.DialogFinished)
            CustomDialog(
                requireContext(),
                { viewModel.onEvent(SfxGeneratorViewModel.UiEvent.DialogDismissed) },
                themedBackground = false
            ).showWarning()
        }

        collectMapped(uiState, viewLifecycleOwner, { it.isPromptEditable }, Lifecycle.State.STARTED) {
            binding2!!.inputView.isEnabled = it
        }

        collectMapped(uiState, viewLifecycleOwner, { it.credits }, Lifecycle.State.STARTED) {
            binding2!!.userCredits.root.isVisible = it != null
        }

        collectMapped(uiState, viewLifecycleOwner, { it.showOptions }, Lifecycle.State.STARTED) {
            binding2!!.optionsContainer.isVisible = it
        }

        arguments?.let { args ->
            val recreate = if (Build.VERSION.SDK_INT >= 33) {
                // API 33+ uses the typed getter. Older versions use the untyped one with a safe
                // cast, so a value of the wrong type becomes null.
                args.getParcelable("arg_recreate", SfxRecreateData::class.java)
            } else {
                args.getParcelable<Parcelable>("arg_recreate") as? SfxRecreateData
            }
            recreate?.let { recreate ->
                val promptToRecreate = recreate.prompt
                // An empty prompt leaves the field as it is and fires no PromptChanged event.
                if (promptToRecreate.isNotEmpty()) {
                    promptInput.setText(promptToRecreate)
                }
                // The duration snaps to the nearest entry in DURATIONS, with the first entry
                // winning ties, and falls back to 5 if the list is empty. With entries 5 and 10, a
                // value of 7 becomes 5. Prompt influence is clamped to 0..1 and rounded to two
                // decimals: 0.456 becomes 0.46, 1.7 becomes 1.0, and -0.2 becomes 0.0. Null fields
                // keep the current state.
                viewModel.updateEffectiveState { currentState ->
                    currentState.copy(
                        duration = recreate.duration?.let { value ->
                            // snap to the closest supported duration
                            ValidDurations.DURATIONS.minByOrNull { abs(it - value) }
                                ?: 5
                        } ?: currentState.duration,
                        onLoop = recreate.loop ?: currentState.onLoop,
                        promptInfluencePercent = recreate.promptInfluence?.let { value ->
                            (value.coerceIn(0.0, 1.0) * 100.0).roundToInt() / 100.0
                        } ?: currentState.promptInfluencePercent
                    )
                }
            }
        }

        with(binding2!!) {
            shareButton.startPulse(200L)
        }

        // UiReady is sent last, after the collectors are registered and the recreate arguments are
        // applied.
        viewModel.onEvent(SfxGeneratorViewModel.UiEvent.UiReady)
    }

    private fun setSheetState(newState: AnimatedHeightHost.SheetState) {
        // A repeated state is ignored, and so is a callback that arrives after the view is
        // destroyed.
        if (sheetState == newState || binding2 == null) return
        // The helper is told both the previous and the new state to animate between them.
        val old = sheetState
        sheetState = newState
        binding2!!.headerView.setInvisibleIf(newState != AnimatedHeightHost.SheetState.EXPANDED)
        promptSheetHelper?.onSheetStateChanged(newState, old)
        updateClearButtonVisibility()
    }

    private fun onGenerateClicked() {
        ColorResolver.hideKeyboard(this@SfxGeneratorFragment)
        binding2!!.actionButton.isClickable = false
        viewModel.onEvent(SfxGeneratorViewModel.UiEvent.GenerateClicked)
        // After 1000 ms the button becomes clickable again with its saved colours. If the view is
        // gone by then, this does nothing.
        Handler(Looper.getMainLooper()).postDelayed({
            val binding = binding2 ?: return@postDelayed
            binding.actionButton.isClickable = true
            binding.actionButton.backgroundTintList = generateButtonTint
            binding.actionButton.setTextColor(generateButtonTextColors)
            binding.actionButton.iconTint = generateButtonIconTint
        }, 1000)
    }

    /**
     * This reads the current prompt, so it also works when called from sheet state changes.
     */
    private fun updateClearButtonVisibility() {
        binding2!!.previewImage.visibility =
            if (viewModel.state.value.prompt.isNotEmpty())
                View.VISIBLE
            else
                View.GONE
    }

    companion object {
        val SFX_PARAMS = AudioResultCopy(
            title = R.string.sfx_generator_result_title,
            generating = R.string.sfx_generator_generating,
            queued = R.string.sfx_generator_queued,
            eta = R.string.sfx_generator_eta,
            textLabel = R.string.sfx_generator_result_prompt_label,
            failed = R.string.sfx_generator_generation_failed,
            viewCreation = R.string.sfx_generator_view_creation
        )
    }
}
