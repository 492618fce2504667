/*
 * Runs the music generator screen. It inflates a view binding and wires the prompt, image, model,
 * settings and generate controls to send UiEvents to MusicGeneratorViewModel. It also mirrors
 * selected fields of uiStateFlow back onto the views. onViewCreated sets up listeners and
 * observers first, then reads the optional recreate argument and sends UiReady last. One-shot
 * state, such as a started creation id or an error, is acted on and then acknowledged with
 * NavigationHandled or ErrorBottomSheetHandled. The binding, keyboard helper and layout listener
 * belong to the view and are released in onDestroyView, after which callbacks see a null binding.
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
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.daltarel.freepik.R
import com.google.android.material.snackbar.Snackbar
import unnamed.AnimatedHeightHost.SheetState
import unnamed.MusicGeneratorViewModel.UiEvent

/**
 * Music generator screen: prompt input, model selection and the generate action.
 */
class MusicGeneratorFragment : Hilt_MusicGeneratorFragment() {

    /**
     * Stores the binding before returning its root, so every later binding!! depends on this
     * having run and onDestroyView not yet having cleared it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MusicGeneratorFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    /**
     * Non-null only between onCreateView and onDestroyView, so delayed callbacks use binding?. and
     * do nothing once the view is gone.
     */
    private var binding: MusicGeneratorFragmentBinding? = null

    lateinit var dependencies: FragmentDependencies

    private val viewModel by viewModels<MusicGeneratorViewModel>()
    
    /**
     * Kept so onDestroyView can remove the listener registered on the root's ViewTreeObserver.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so credits are asked for again whenever the
        // screen returns to the foreground.
        viewModel.refreshCreditsAfterPurchase()
    }
    
    /**
     * Created in setupKeyboardHeightHandling and released in onDestroyView, so updateSheetState
     * reaches it through a null-safe call.
     */
    private var keyboardHelper: AnimatedHeightHost? = null
    
    /**
     * Button color states captured from the layout so they can be restored later.
     */
    private var buttonTintList: ColorStateList? = null
    /**
     * Captured in setupGenerateButton before setupStateObservers runs, so these hold the layout's
     * colors before any observer sets the button.
     */
    private var buttonTextColors: ColorStateList? = null
    private var buttonIconTint: ColorStateList? = null

    // ═════════════════════════════════════════════════════════════════════════════
    // LIFECYCLE
    // ═════════════════════════════════════════════════════════════════════════════

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These setup calls come before the observers so the buttons, listeners and keyboardHelper
        // exist when the first state arrives, and so the button colors are captured before the
        // isGenerating observer restores them.
        setupTopBar()
        setupToolbar()
        setupGenerateButton()
        setupKeyboardHeightHandling()

        setupStateObservers()
        val arguments = arguments
        if (arguments != null) {
            val recreate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above the typed overload is used. Older versions use the untyped
                // call, and the safe cast turns any other type into null.
                arguments.getParcelable("arg_recreate", MusicRecreateConfig::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable<Parcelable>("arg_recreate") as? MusicRecreateConfig
            }
            if (recreate != null) {
                // An empty recreate prompt leaves the field alone. Setting text fires
                // doAfterTextChanged, so the view model also receives PromptChanged with this
                // text.
                if (recreate.prompt.isNotEmpty()) {
                    binding!!.promptEt.setText(recreate.prompt)
                }
                // Assigned before UiReady is sent below, so it is already in place when the view
                // model handles that event.
                viewModel.pendingJob = recreate
            }
        }
        binding!!.chatBoxGlow.startPulse(200L)
        // Sent last, after observers, listeners and any pending recreate config are in place.
        viewModel.onEvent(UiEvent.UiReady)
    }

    private fun setupTopBar() {
        binding!!.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // The chat box's first child is treated as the scroll view. If it is not a ViewGroup, no
        // insets listener is installed. Its bottom padding at this moment is handed to the
        // listener.
        val scrollView = binding!!.chatBox.getChildAt(0) as? ViewGroup
        if (scrollView != null) {
            val paddingBottom = scrollView.paddingBottom
            ViewCompat.setOnApplyWindowInsetsListener(binding!!.chatBox, WindowInsetsPaddingListener(scrollView, paddingBottom))
        }
    }

    private fun setupToolbar() {
        // Every edit sends the whole current text, and a null Editable becomes an empty string.
        binding!!.promptEt.doAfterTextChanged { text -> viewModel.onEvent(UiEvent.PromptChanged(text?.toString().orEmpty())) }
        // setText("") fires the text watcher, so the view model gets PromptChanged("") and the
        // clear button hides through the prompt observer.
        binding!!.clearButton.setOnClickListener { binding?.promptEt?.setText("") }
        // Toggles between the expanded and the normal prompt layout
        binding!!.expandButtonIv.setOnClickListener {
            // EXPANDED goes to NORMAL, and NORMAL or any other state goes to EXPANDED.
            updateSheetState(
                when (sheetState) {
                    SheetState.EXPANDED -> SheetState.NORMAL
                    else -> SheetState.EXPANDED
                }
            )
        }
        binding!!.addImageBtn.setOnClickListener { openReferenceImagePicker() }
        binding!!.aiModelBtn.setOnClickListener { showModelSelector() }
        binding!!.settingButton.setOnClickListener {
            // The options sheet is a child, so it shares this screen's view model.
            if (childFragmentManager.findFragmentByTag("MusicGeneratorOptionsFragment") == null) {
                MusicGeneratorOptionsFragment().show(childFragmentManager, "MusicGeneratorOptionsFragment")
            }
        }
    }
    
    /**
     * The reference image comes from the frame picker (one photo); its pick goes to the view model
     * as ImagePicked. The tag check stops a double tap from opening a second picker.
     */
    private fun openReferenceImagePicker() {
        if (childFragmentManager.findFragmentByTag("FramePickerModalFragment") != null) return
        val picker = FramePickerModal.newInstance(getString(R.string.accessibility_music_reference_image), GalleryType.Photo)
        // Only the first selected image is sent. An empty selection sends nothing.
        picker.onSelectionChanged = { images ->
            images.firstOrNull()?.let { viewModel.onEvent(UiEvent.ImagePicked(it.sourceUri)) }
        }
        picker.show(childFragmentManager, "FramePickerModalFragment")
    }

    /**
     * Sets up keyboard height handling using the shared [AnimatedHeightHost] and a
     * keyboard visibility listener on the root layout.
     */
    private fun setupKeyboardHeightHandling() {
        // The reference images row is the prompt's decoration: hidden while the prompt is
        // expanded, shown again when it collapses. Music has no floating row.
        keyboardHelper = AnimatedHeightHost(binding!!.chatBox, null, binding!!.referenceImagesRow)

        // Only a closing keyboard is handled, by returning the prompt to NORMAL. Opening it
        // changes nothing here. The returned listener is kept for removal.
        layoutListener = binding!!.root.addKeyboardVisibilityListener { isOpen ->
            if (!isOpen) {
                updateSheetState(SheetState.NORMAL)
            }
        }
    }

    private fun setupGenerateButton() {
        binding!!.btnGenerate.setOnClickListener { onGenerateClick() }

        // These three values are read once from the layout and later restored when generation
        // ends.
        buttonTintList = binding!!.btnGenerate.backgroundTintList
        buttonTextColors = binding!!.btnGenerate.textColors
        buttonIconTint = binding!!.btnGenerate.iconTint
    }

    /**
     * Returns early when the state is unchanged or the view is gone, and sheetState is written
     * only after both checks. For example, going from EXPANDED to NORMAL shows promptShadow and
     * calls onSheetStateChanged(NORMAL, EXPANDED).
     */
    private fun updateSheetState(newState: SheetState) {
        val oldState = sheetState
        if (oldState == newState) return
        val views = binding ?: return

        sheetState = newState
        views.promptShadow.setVisibleIf(newState != SheetState.EXPANDED)

        // The helper is given the new state first, then the old one.
        keyboardHelper?.onSheetStateChanged(newState, oldState)

        updateClearButtonVisibility()
    }

    /**
     * Sets up reactive observers for ViewModel state changes.
     */
    private fun setupStateObservers() {
        // Every observer below reads a field of this one flow and writes to the views through the
        // current binding.
        val uiState = viewModel.uiStateFlow

        // Prompt text drives the clear button
        collectWhenStarted(uiState, viewLifecycleOwner, { state -> state.prompt }) {
            // The emitted prompt is ignored here, because updateClearButtonVisibility reads
            // uiStateFlow.value itself.
            updateClearButtonVisibility()
        }

        // Selected music model
        collectMapped(uiState, viewLifecycleOwner, { state -> state.selectedModel }, Lifecycle.State.STARTED) { selectedModel ->
            binding?.aiModelBtn?.text = selectedModel?.name
        }

        // Model loading shimmer
        collectMapped(uiState, viewLifecycleOwner, { state -> state.isModelLoading }, Lifecycle.State.STARTED) { isModelLoading ->
            val views = binding ?: return@collectMapped
            // The shimmer runs only while the model list is loading.
            if (isModelLoading) views.aiModelShimmer.startShimmer() else views.aiModelShimmer.stopShimmer()
        }

        // Music models
        collectMapped(uiState, viewLifecycleOwner, { state -> state.models }, Lifecycle.State.STARTED) { models ->
            binding?.aiModelBtn?.isEnabled = models.isNotEmpty()
        }

        // Generation in progress
        collectMapped(uiState, viewLifecycleOwner, { state -> state.isGenerating }, Lifecycle.State.STARTED) { isGenerating ->
            val views = binding ?: return@collectMapped
            // The progress indicator follows isGenerating, but colors are touched only when it
            // turns false.
            views.generateProgress.setVisibleIf(isGenerating)
            if (!isGenerating) {
                // Restores the tint, text color and icon tint captured in setupGenerateButton. A
                // null text color leaves the current one unchanged.
                views.btnGenerate.backgroundTintList = buttonTintList
                buttonTextColors?.let { views.btnGenerate.setTextColor(it) }
                views.btnGenerate.iconTint = buttonIconTint
            }
        }

        // This enabled flag is separate from the isClickable lock in onGenerateClick.
        collectMapped(uiState, viewLifecycleOwner, { state -> state.isGenerateEnabled }, Lifecycle.State.STARTED) { enabled ->
            binding?.btnGenerate?.isEnabled = enabled
        }

        collectMapped(uiState, viewLifecycleOwner, { state -> state.isUploadingImage }, Lifecycle.State.STARTED) { isUploading ->
            binding?.let { it.imageUploadProgress.setVisibleIf(isUploading) }
        }

        // The row is shown only when at least one reference image exists.
        collectMapped(uiState, viewLifecycleOwner, { state -> state.referenceImages }, Lifecycle.State.STARTED) { images ->
            binding?.let { it.referenceImagesRow.setVisibleIf(images.isNotEmpty()) }
        }

        collectMapped(uiState, viewLifecycleOwner, { state -> state.hasResumeOptions }, Lifecycle.State.STARTED) { hasResumeOptions ->
            binding?.let { it.resumeOptionsContainer.setVisibleIf(hasResumeOptions) }
        }

        collectMapped(uiState, viewLifecycleOwner, { state -> state.isPromptEnabled }, Lifecycle.State.STARTED) { enabled ->
            binding?.promptEt?.isEnabled = enabled
        }

        collectMapped(uiState, viewLifecycleOwner, { state -> state.canAddImage }, Lifecycle.State.STARTED) { canAddImage ->
            binding?.let { it.addImageBtn.setVisibleIf(canAddImage) }
        }

        collectMapped(uiState, viewLifecycleOwner, { state -> state.isSettingsAvailable }, Lifecycle.State.STARTED) { available ->
            binding?.let { it.settingButton.setVisibleIf(available) }
        }

        collectMapped(uiState, viewLifecycleOwner, { state -> state.showGlow }, Lifecycle.State.STARTED) { showGlow ->
            binding?.let { it.chatBoxGlow.setVisibleIf(showGlow) }
        }

        // A started song is followed in the audio result sheet (with the labels below); a failure shows its message.
        collectMapped(uiState, viewLifecycleOwner, { state -> state.generatedCreationId }, Lifecycle.State.STARTED) { id ->
            if (id == null) return@collectMapped
            // The id is wrapped in a one-item list, and the prompt is read from the state's
            // current value rather than from the field.
            AudioGeneratorResultFragment().apply {
                arguments = BundleBuilder.bundleOf("arg_creation_ids" to arrayListOf(id), "arg_text" to viewModel.uiStateFlow.value.prompt, "arg_copy" to labels)
            }.show(childFragmentManager, "AudioGeneratedModalFragment")
            // Sent right after the sheet is shown, to acknowledge this creation id.
            viewModel.onEvent(UiEvent.NavigationHandled)
        }
        collectMapped(uiState, viewLifecycleOwner, { state -> state.errorBottomSheet }, Lifecycle.State.STARTED) { sheet ->
            if (sheet == null) return@collectMapped
            // Shown as a Snackbar. A blank message such as "  " falls back to the string at
            // titleRes.
            Snackbar.make(binding!!.root, sheet.message.ifBlank { getString(sheet.titleRes) }, Snackbar.LENGTH_LONG).show()
            viewModel.onEvent(UiEvent.ErrorBottomSheetHandled)
        }
    }

    /**
     * Starts as NORMAL and changes only through updateSheetState.
     */
    private var sheetState: SheetState = SheetState.NORMAL

    override fun onDestroyView() {
        keyboardHelper?.release()
        keyboardHelper = null
        
        // Cleanup keyboard visibility listener
        layoutListener?.let { binding!!.root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        
        // Cleared after the listener removal above, which still dereferences binding!!. From here
        // on, the binding?. guarded callbacks do nothing.
        binding = null
        super.onDestroyView()
    }

    /**
     * labels goes to AudioGeneratorResultFragment as arg_copy. The seven resources follow the
     * order of AudioResultCopy's constructor parameters.
     */
    companion object {
        /** String resources used by the music generation result views. */
        @JvmField
        val labels = AudioResultCopy(
            R.string.music_generator_result_title,
            R.string.music_generator_generating,
            R.string.music_generator_queued,
            R.string.music_generator_eta,
            R.string.music_generator_result_prompt_label,
            R.string.music_generator_generation_failed,
            R.string.music_generator_view_creation,
        )
    }

    // ═════════════════════════════════════════════════════════════════════════════
    // ACTIONS
    // ═════════════════════════════════════════════════════════════════════════════

    /**
     * Hides the keyboard, requests generation and briefly disables the button against double taps.
     */
    private fun onGenerateClick() {
        // Focus is cleared before the keyboard is hidden.
        binding?.promptEt?.clearFocus()
        with(Preconditions2) { hideKeyboard() }
        // Uses isClickable, so the lock stays independent of isEnabled, which the
        // isGenerateEnabled observer sets.
        binding!!.btnGenerate.isClickable = false
        viewModel.onEvent(UiEvent.GenerateClicked)
        // The button is clickable again 1000 ms later on the main thread. If the view was
        // destroyed in that time, binding?. makes the call do nothing.
        Handler(Looper.getMainLooper()).postDelayed({ binding?.btnGenerate?.isClickable = true }, 1000L)
    }

    /** Shows the music model selector bottom sheet. */
    internal fun showModelSelector() {
        val models = viewModel.uiStateFlow.value.models
        // With no models loaded, no sheet opens. The model button is also disabled in that case by
        // the models observer.
        if (models.isEmpty()) return
        // A null selection means no row is marked as selected.
        val selected = viewModel.uiStateFlow.value.selectedModel?.itemId
        val list = models.map { m ->
            MusicModelView(
                m.itemId,
                m.name,
                buildList {
                    // Only models that support instrumental get a chip. For all others the list is
                    // empty.
                    if (m.supportsInstrumental) add(getString(R.string.music_generator_chip_instrumental))
                },
                m.itemId == selected,
                when {
                    // The first matching provider substring wins, case-insensitive. For example,
                    // "Google AI" gets the Gemini icon, and any unmatched provider gets
                    // ic_flash_on.
                    m.provider.contains("google", ignoreCase = true) -> R.drawable.ic_model_gemini
                    m.provider.contains("elevenlabs", ignoreCase = true) -> R.drawable.ic_model_elevenlabs
                    else -> R.drawable.ic_flash_on
                },
                m.isBeta,
                m.isNew,
            )
        }

        val sheet = ModelSelectorSheet()
        sheet.models = list
        // The chosen id is looked up in the models list captured when the sheet opened. An id not
        // in that list is ignored.
        sheet.onModelSelected = { modelId ->
            val itemModel = models.firstOrNull { it.itemId == modelId }
            if (itemModel != null) {
                viewModel.onEvent(UiEvent.ModelSelected(itemModel))
            }
        }
        sheet.show(childFragmentManager, "MusicModelSelectorFragment")
    }

    /** Shows the clear button only while the prompt has content. */
    private fun updateClearButtonVisibility() {
        // Reads the prompt from the view model's state, not from the EditText.
        binding!!.clearButton.visibility = if (viewModel.uiStateFlow.value.prompt.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
