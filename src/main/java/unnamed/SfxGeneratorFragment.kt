/*
 * Lets the user type a prompt, pick sound-effect options and start generations, turning every
 * input into a SfxGeneratorViewModel.UiEvent and drawing the screen from slices of the view
 * model's state. Each slice is watched through collectMapped with the view lifecycle owner and
 * Lifecycle.State.STARTED. One-shot slices (error, ban, gate, generated ids) are acted on once and
 * then reported back with a matching Handled event. The binding, the height animator and the
 * keyboard listener exist only between onCreateView and onDestroyView. Optional SfxRecreateData
 * arguments prefill the prompt and options, and UiReady is sent last of all.
 */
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
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.daltarel.freepik.R
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlin.math.abs

class SfxGeneratorFragment : Hilt_SfxGeneratorFragment() {

    @Inject
    lateinit var navigation: AppNavigator

    /**
     * Non-null only between onCreateView and onDestroyView; delayed and collector callbacks check
     * it for null first.
     */
    private var binding2: SfxGeneratorFragmentBinding? = null

    /**
     * Animates the prompt box height between sheet states and is released in onDestroyView.
     */
    private var promptSheetHelper: AnimatedHeightHost? = null
    /**
     * Kept so that onDestroyView can unregister it from the same view tree observer.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * The button's unlocked look, captured once in onViewCreated and restored after locked styling
     * or after a generate tap.
     */
    private var generateButtonTint: ColorStateList? = null
    private var generateButtonTextColors: ColorStateList? = null
    private var generateButtonIconTint: ColorStateList? = null

    private val viewModel by viewModels<SfxGeneratorViewModel>()

    /**
     * Written only by setSheetState, which compares against it to skip repeated transitions.
     */
    private var sheetState = AnimatedHeightHost.SheetState.NORMAL

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding2 = SfxGeneratorFragmentBinding.inflate(inflater, container, false)
        return binding2!!.root
    }

    /**
     * Teardown runs before binding2 is cleared, because removing the layout listener still needs
     * the root view.
     */
    override fun onDestroyView() {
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
        // Routes the toolbar arrow through the activity's back dispatcher, so registered back
        // callbacks handle it before the default action.
        binding2!!.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // The prompt box's scroll child keeps its own bottom padding above the insets.
        (binding2!!.chatBox.getChildAt(0) as? ViewGroup)?.let { closeBtnInner ->
            ViewCompat.setOnApplyWindowInsetsListener(
                binding2!!.chatBox, WindowInsetsPaddingListener(closeBtnInner, closeBtnInner.paddingBottom)
            )
        }

        val promptInput = binding2!!.promptEt
        // A null editable is sent as an empty prompt.
        promptInput.doAfterTextChanged { editable ->
            viewModel.onEvent(SfxGeneratorViewModel.UiEvent.PromptChanged(editable?.toString().orEmpty()))
        }

        // setText fires the text watcher above, so clearing also sends an empty PromptChanged.
        binding2!!.clearButton.setOnClickListener { binding2?.promptEt?.setText("") }
        // Toggles EXPANDED to NORMAL; any other state goes to EXPANDED.
        binding2!!.expandButtonIv.setOnClickListener {
            setSheetState(
                if (sheetState == AnimatedHeightHost.SheetState.EXPANDED) AnimatedHeightHost.SheetState.NORMAL
                else AnimatedHeightHost.SheetState.EXPANDED
            )
        }
        binding2!!.settingButton.setOnClickListener { showOptions() }
        binding2!!.btnGenerate.setOnClickListener {
            onGenerateClicked()
        }

        // Read here, before the collectors below are set up, so these are the button's own colours
        // and not the premium styling.
        generateButtonTint = binding2!!.btnGenerate.backgroundTintList
        generateButtonTextColors = binding2!!.btnGenerate.textColors
        generateButtonIconTint = binding2!!.btnGenerate.iconTint

        // The options summary is the prompt's decoration: hidden while the prompt is expanded.
        promptSheetHelper = AnimatedHeightHost(binding2!!.chatBox, null, binding2!!.resumeOptionsContainer)

        // Showing the keyboard expands a NORMAL prompt and hiding it collapses an EXPANDED one;
        // any other combination leaves the state alone.
        layoutListener = binding2!!.root.addKeyboardVisibilityListener { isVisible ->
            if (isVisible && sheetState == AnimatedHeightHost.SheetState.NORMAL) {
                setSheetState(AnimatedHeightHost.SheetState.EXPANDED)
            } else if (!isVisible && sheetState == AnimatedHeightHost.SheetState.EXPANDED) {
                setSheetState(AnimatedHeightHost.SheetState.NORMAL)
            }
        }

        val uiState = viewModel.state
        val owner = viewLifecycleOwner
        // The emitted prompt is ignored; updateClearButtonVisibility reads the current state value
        // itself.
        collectMapped(uiState, owner, { it.prompt }, Lifecycle.State.STARTED) {
            updateClearButtonVisibility()
        }
        // While generating, the progress shows and the prompt cannot be edited.
        collectMapped(uiState, owner, { it.isGenerating }, Lifecycle.State.STARTED) { isGenerating ->
            val binding = binding2 ?: return@collectMapped
            binding.generateProgress.isVisible = isGenerating
            binding.promptEt.isEnabled = !isGenerating
        }
        collectMapped(uiState, owner, { it.generateEnabled }, Lifecycle.State.STARTED) {
            binding2?.btnGenerate?.isEnabled = it
        }
        // A locked tool turns the button into the premium one (it opens the paywall); unlocked it
        // gets its generate colours and action back (GenerateButtonBinder's case 1).
        collectMapped(uiState, owner, { it.accessLocked }, Lifecycle.State.STARTED) { locked ->
            val binding = binding2 ?: return@collectMapped
            // The progress is hidden because the locked button is not a generate action.
            if (locked) {
                binding.generateProgress.isVisible = false
                binding.btnGenerate.styleAsPremiumButton { navigation.openPaywall(requireContext()) }
                binding.btnGenerate.setText(R.string.generate)
            } else {
                // The saved colours come back, and the click listener is set again so taps
                // generate instead of running the action given to styleAsPremiumButton.
                binding.btnGenerate.backgroundTintList = generateButtonTint
                generateButtonTextColors?.let { binding.btnGenerate.setTextColor(it) }
                binding.btnGenerate.iconTint = generateButtonIconTint
                binding.btnGenerate.setOnClickListener { onGenerateClicked() }
                // Enabled is re-read from the current state so the restored button agrees with
                // generateEnabled.
                binding.btnGenerate.isEnabled = viewModel.state.value.generateEnabled
            }
        }
        collectMapped(uiState, owner, { it.optionsResume }, Lifecycle.State.STARTED) { options ->
            binding2?.resumeOptionsContainer?.isVisible = options.isNotEmpty()
        }
        collectMapped(uiState, owner, { it.errorBottomSheet }, Lifecycle.State.STARTED) { sheet ->
            if (sheet != null) {
                // A blank message falls back to the title string resource; the error is then
                // reported handled.
                Snackbar.make(binding2!!.root, sheet.message.ifBlank { getString(sheet.titleRes) }, Snackbar.LENGTH_LONG).show()
                viewModel.onEvent(SfxGeneratorViewModel.UiEvent.ErrorBottomSheetHandled)
            }
        }
        collectMapped(uiState, owner, { it.userBanned }, Lifecycle.State.STARTED) { banned ->
            if (banned != null) {
                Snackbar.make(binding2!!.root, banned.message, Snackbar.LENGTH_LONG).show()
                viewModel.onEvent(SfxGeneratorViewModel.UiEvent.UserBannedHandled)
            }
        }
        // A plan gate opens the paywall; the access gate asks the user to sign in.
        collectMapped(uiState, owner, { it.gate }, Lifecycle.State.STARTED) { gate ->
            when (gate) {
                // Nothing to do and nothing to acknowledge; only Blocked and AuthRequired reach
                // GateHandled below.
                null, AccessDecision.Allow -> return@collectMapped
                is AccessDecision.Blocked -> navigation.openPaywall(requireContext())
                AccessDecision.AuthRequired -> navigation.openLoginScreen(requireContext())
            }
            viewModel.onEvent(SfxGeneratorViewModel.UiEvent.GateHandled)
        }
        // The started generations are followed in the audio result sheet; the navigation is
        // reported as handled only after the sheet has been shown (GenerateButtonBinder's case 0).
        collectMapped(uiState, owner, { it.generatedCreationIds }, Lifecycle.State.STARTED) { ids ->
            if (ids != null) {
                // The sheet gets a copy of the ids as an ArrayList, the current prompt and the
                // sound-effect strings.
                AudioGeneratorResultFragment().apply {
                    arguments = BundleBuilder.bundleOf(
                        "arg_creation_ids" to ArrayList(ids),
                        "arg_text" to viewModel.state.value.prompt,
                        "arg_copy" to SFX_PARAMS,
                    )
                }.show(childFragmentManager, "AudioGeneratedModalFragment")
                viewModel.onEvent(SfxGeneratorViewModel.UiEvent.NavigationHandled)
            }
        }

        // Android 13 and later use the typed getParcelable; older versions cast the untyped
        // result.
        arguments?.let { args ->
            val recreate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("arg_recreate", SfxRecreateData::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("arg_recreate") as? SfxRecreateData
            }
            recreate?.let { recreate ->
                val promptToRecreate = recreate.prompt
                // An empty prompt leaves the field unchanged; setText sends PromptChanged through
                // the watcher.
                if (promptToRecreate.isNotEmpty()) {
                    promptInput.setText(promptToRecreate)
                }
                // The duration snaps to the nearest entry in DURATIONS, with the first entry
                // winning ties, and falls back to 5 if the list is empty. With entries 5 and 10, a
                // value of 7 becomes 5. The view model clamps the prompt influence to 0..1 and
                // rounds it to two decimals. Null fields keep the current state.
                recreate.duration?.let { value ->
                    val snapped = ValidDurations.DURATIONS.minByOrNull { abs(it - value) } ?: 5
                    viewModel.onEvent(SfxGeneratorViewModel.UiEvent.DurationSelected(snapped))
                }
                recreate.loop?.let { viewModel.onEvent(SfxGeneratorViewModel.UiEvent.LoopChanged(it)) }
                recreate.promptInfluence?.let { viewModel.onEvent(SfxGeneratorViewModel.UiEvent.PromptInfluenceChanged(it)) }
            }
        }

        binding2!!.chatBoxGlow.startPulse(200L)

        // Sent after every collector is registered and any recreate events have been sent.
        viewModel.onEvent(SfxGeneratorViewModel.UiEvent.UiReady)
    }

    /**
     * The options sheet gets the current values and hands each change back as an event
     * (DispatchingClickListener2's case 11).
     */
    private fun showOptions() {
        // A sheet already shown under this tag blocks a second one from repeated taps.
        if (childFragmentManager.findFragmentByTag("SfxOptionsModalFragment") != null) return
        val state = viewModel.state.value
        SfxGeneratorOptionsFragment().apply {
            arguments = Bundle().apply {
                putInt("arg_duration", state.duration)
                putBoolean("arg_loop", state.loop)
                putInt("arg_number", state.numberOfAudios)
                // Held as a double, passed as a float.
                putFloat("arg_influence", state.promptInfluence.toFloat())
                putString("arg_folder_ref", state.folderReference)
            }
            // Each sheet callback forwards its value as the matching view model event.
            onDurationSelected = { viewModel.onEvent(SfxGeneratorViewModel.UiEvent.DurationSelected(it)) }
            onLoopChanged = { viewModel.onEvent(SfxGeneratorViewModel.UiEvent.LoopChanged(it)) }
            onNumberSelected = { viewModel.onEvent(SfxGeneratorViewModel.UiEvent.NumberOfAudiosChanged(it)) }
            onInfluenceChanged = { viewModel.onEvent(SfxGeneratorViewModel.UiEvent.PromptInfluenceChanged(it)) }
            onFolderSelected = { viewModel.onEvent(SfxGeneratorViewModel.UiEvent.FolderSelected(it)) }
        }.show(childFragmentManager, "SfxOptionsModalFragment")
    }

    private fun setSheetState(newState: AnimatedHeightHost.SheetState) {
        // Does nothing when the state is unchanged or the view is gone; the old state is handed to
        // the animator with the new one.
        if (sheetState == newState || binding2 == null) return
        val old = sheetState
        sheetState = newState
        // The prompt shadow is hidden only while expanded.
        binding2!!.promptShadow.setVisibleIf(newState != AnimatedHeightHost.SheetState.EXPANDED)
        promptSheetHelper?.onSheetStateChanged(newState, old)
        updateClearButtonVisibility()
    }

    private fun onGenerateClicked() {
        // Hiding the keyboard can also trigger the keyboard listener, collapsing an expanded
        // prompt.
        binding2?.promptEt?.clearFocus()
        with(Preconditions2) { hideKeyboard() }
        // Blocks repeat taps while the event is handled; isEnabled is not touched here.
        binding2!!.btnGenerate.isClickable = false
        viewModel.onEvent(SfxGeneratorViewModel.UiEvent.GenerateClicked)
        // After 1000 ms the button becomes clickable again, with its saved colours unless the tool
        // is locked. If the view is gone by then, this does nothing.
        Handler(Looper.getMainLooper()).postDelayed({
            val binding = binding2 ?: return@postDelayed
            binding.btnGenerate.isClickable = true
            // A locked tool keeps its premium styling; only clickability is restored.
            if (viewModel.state.value.accessLocked) return@postDelayed
            binding.btnGenerate.backgroundTintList = generateButtonTint
            generateButtonTextColors?.let { binding.btnGenerate.setTextColor(it) }
            binding.btnGenerate.iconTint = generateButtonIconTint
        }, 1000)
    }

    private fun updateClearButtonVisibility() {
        // Shows the clear button only for a non-empty prompt in the current state.
        binding2!!.clearButton.visibility =
            if (viewModel.state.value.prompt.isNotEmpty())
                View.VISIBLE
            else
                View.GONE
    }

    companion object {
        /**
         * The result sheet's strings for sound effects, passed as arg_copy when generations start.
         */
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
