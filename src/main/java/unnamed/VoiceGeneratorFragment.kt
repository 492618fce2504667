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
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlinx.coroutines.launch
import unnamed.AnimatedHeightHost.SheetState
import unnamed.VoiceGeneratorViewModel.ViewModelAction
import unnamed.VoiceGeneratorViewModel.ViewModelEvent
import kotlin.math.max
import kotlin.math.min

/**
 * Script editor with two speaker slots. Everything tied to the view is created in onViewCreated
 * and released in onDestroyView.
 */
class VoiceGeneratorFragment : HiltSupportFragmentTwo() {

    companion object {
        @JvmField
        val RESULT_STRING_IDS =
            AudioResultCopy(
                R.string.voice_generator_result_title,
                R.string.voice_generator_generating,
                R.string.voice_generator_queued,
                R.string.voice_generator_eta,
                R.string.voice_generator_result_script_label,
                R.string.voice_generator_generation_failed,
                R.string.voice_generator_view_creation,
            )
    }

    @JvmField
    var _binding: VoiceGeneratorBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView. Code that may run after the view is
     * gone should read _binding instead.
     */
    private val binding get() = _binding!!

    lateinit var viewModelFactory: AppNavigator

    /**
     * Scoped to this fragment's own ViewModelStore. The lazy owner has no locking, so first access
     * must come from a single thread.
     */
    private val viewModel: VoiceGeneratorViewModel by run {
        val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelOwnerProvider(ThisProvider(this)))
        ViewModelLazy(
            VoiceGeneratorViewModel::class,
            ViewModelStoreProvider(owner),
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            CreationExtrasProvider(owner),
        )
    }

    val viewModelState: VoiceGeneratorViewModel
        get() = viewModel

    @JvmField
    var sheetState = SheetState.NORMAL

    @JvmField
    var lastSelectedIndex = -1

    @JvmField
    val backStack = LazyHolder(FragmentActionTask(this, 0))

    @JvmField
    var tokenPopupController: AnimatedHeightHost? = null

    @JvmField
    var layoutListener: KeyboardVisibilityListener? = null

    @JvmField
    var popupWindow: AppPopupWindow? = null

    @JvmField
    var backgroundTintList: ColorStateList? = null

    @JvmField
    var textColors: ColorStateList? = null

    @JvmField
    var iconTint: ColorStateList? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = VoiceGeneratorBinding.inflate(inflater, container, false).also { _binding = it }.root

    /**
     * Only the clear button is toggled: visible when the current script length is above zero. It
     * reads the store's present value rather than waiting for an emission.
     */
    fun updateCreditsVisibility() {
        binding.clearButton.visibility =
            if (viewModelState.uiStateStore.flow.value.scriptLength > 0) View.VISIBLE else View.GONE
    }

    /**
     * Every branch sets the visibility of the placeholder and avatar views and the name text, so a
     * rebound card keeps nothing from its last voice. The menu button appears only for a non-null
     * voice. A null voice shows "speaker N". A blank or null image URL falls back to the
     * placeholder with the voice's name.
     */
    fun bindSpeakerCard(card: SpeakerCardBinding, voice: Voice?, speakerNumber: Int) {
        if (voice == null) {
            card.placeholderBackground.visibility = View.VISIBLE
            card.placeholderIcon.visibility = View.VISIBLE
            card.avatarImage.visibility = View.GONE
            card.avatarOverlay.visibility = View.GONE
            card.menuButton.visibility = View.GONE
            card.nameTv.text = getString(R.string.voice_generator_speaker_number, speakerNumber)
            card.nameTv.setTextColor(card.root.context.getColor(R.color.mc_text_foreground_1))
            return
        }
        card.nameTv.text = voice.name
        card.menuButton.visibility = View.VISIBLE
        val imageUrl = voice.imageUrl
        if (imageUrl != null && !imageUrl.isBlank()) {
            card.placeholderBackground.visibility = View.GONE
            card.placeholderIcon.visibility = View.GONE
            card.avatarImage.visibility = View.VISIBLE
            card.avatarOverlay.visibility = View.VISIBLE
            // White text is used only over the avatar overlay. Both placeholder branches use the
            // foreground colour.
            card.nameTv.setTextColor(card.root.context.getColor(R.color.white))
            ImageLoader.with(card.avatarImage).load(imageUrl)
            return
        }
        card.placeholderBackground.visibility = View.VISIBLE
        card.placeholderIcon.visibility = View.VISIBLE
        card.avatarImage.visibility = View.GONE
        card.avatarOverlay.visibility = View.GONE
        card.nameTv.setTextColor(card.root.context.getColor(R.color.mc_text_foreground_1))
    }

    /**
     * Does nothing when the state is unchanged or the view is gone. The stored state is not
     * updated in that case either. The controller receives both the new and the old state.
     */
    fun setSheetState(newState: SheetState) {
        val oldState = sheetState
        if (oldState == newState) return
        val binding = _binding ?: return
        sheetState = newState
        // The prompt shadow shows only in EXPANDED.
        binding.promptShadow.setInvisibleIf(newState != SheetState.EXPANDED)
        tokenPopupController?.onSheetStateChanged(newState, oldState)
        updateCreditsVisibility()
    }

    /**
     * Speakers with blank names are dropped, speaker1 first, so the list has 0 to 2 entries.
     */
    fun buildSpeakerChips(): List<Voice> {
        val state = viewModelState.currentRequest()
        return listOfNotNull(
            state.speaker1?.takeIf { !it.name.isBlank() },
            state.speaker2?.takeIf { !it.name.isBlank() },
        )
    }

    /**
     * Slot ordinal 0 maps to speaker1 and 1 to speaker2. Any other ordinal throws.
     */
    fun showVoicesModal(slot: ViewModelAction) {
        val request = viewModelState.currentRequest()
        val selectedVoiceId =
            when (slot.ordinal) {
                0 -> request.speaker1?.id
                1 -> request.speaker2?.id
                else -> throw NoWhenBranchMatchedException()
            }
        // Null when no model is selected or its slug has no known provider. Otherwise it holds
        // every model of that provider.
        val providerModels = run {
            val model = viewModelState.uiState.value.selectedModel ?: return@run null
            TtsModelRegistry.providerOf(model.slug)
                ?.let { TtsModelRegistry.modelsByProvider[it] }
                ?.toList()
        }
        VoicesModalFragment
            .newInstance(
                selectedVoiceId = selectedVoiceId,
                providerModels = providerModels,
            ).apply {
                onVoiceSelected = EventForwarder3(this@VoiceGeneratorFragment, slot)
            }.show(childFragmentManager, "VoicesModalFragment")
    }

    /**
     * An empty list shows no menu. Each item's id and order equal its index in actions, and the
     * same list goes to the click handler.
     */
    fun showPopupMenu(v: View, actions: List<VoiceMenuItem>) {
        if (actions.isEmpty()) return
        val popup = MenuPopup(requireContext(), v, 0)
        actions.forEachIndexed { index, action ->
            popup.menu.add(0, index, index, getString(action.titleRes))
        }
        popup.onItemClickListener = MenuItemClickHandler(this, actions, 4)
        popup.show()
    }

    /**
     * Returns without showing anything when no model is selected. Stability is passed by enum name
     * and ranges as float min/max pairs. The output-format and pronunciation toggles come from
     * registry membership, not from the model's capabilities.
     */
    fun showVoiceOptionsModal() {
        val model = viewModelState.uiState.value.selectedModel ?: return
        val opts = model.capabilities
        val s = viewModelState.currentRequest()
        VoiceGeneratorOptionsFragment().apply {
            arguments = BundleBuilder.bundleOf(
                "arg_model_name" to model.displayName,
                "arg_stability_control" to opts.stabilityControl,
                "arg_similarity_control" to opts.similarityControl,
                "arg_sim_min" to opts.similarityRange.start.toFloat(),
                "arg_sim_max" to opts.similarityRange.endInclusive.toFloat(),
                "arg_stability_value" to s.stability.name,
                "arg_similarity_value" to s.similarity.toFloat(),
                "arg_folder_ref" to s.folderRef,
                "arg_output_format_control" to
                    (model.slug in TtsModelRegistry.outputFormatModels),
                "arg_output_format_label" to s.outputFormat.label(),
                "arg_pronunciation_control" to
                    (model.slug in TtsModelRegistry.pronunciationModels),
                "arg_pronunciation_count" to s.pronunciations.size,
                "arg_speed_control" to opts.speedControl,
                "arg_speed_value" to s.speed.toFloat(),
                "arg_speed_min" to opts.speedRange.start.toFloat(),
                "arg_speed_max" to opts.speedRange.endInclusive.toFloat(),
                "arg_temperature_control" to opts.temperatureControl,
                "arg_temperature_value" to s.temperature.toFloat(),
            )
            handler = DispatchLambda3(this@VoiceGeneratorFragment, 24)
            folderPicker = FolderPickerHandler(this@VoiceGeneratorFragment, 6)
            similarityPicker = FragmentActionTask(this@VoiceGeneratorFragment, 3)
            speedPicker = SimilarityHandler(this@VoiceGeneratorFragment, 5)
            temperaturePicker = AdapterFactory(this@VoiceGeneratorFragment, 10)
            pronunciationPicker = SpeedChangeCallback(this@VoiceGeneratorFragment, 6)
            stabilityPicker = GenerationUiObserver(this@VoiceGeneratorFragment, 12)
        }.show(childFragmentManager, "VoiceOptionsModalFragment")
    }

    fun showVoiceModelSelector() {
        val models = viewModelState.uiState.value.models
        // With no models loaded, the selector is not shown.
        if (models.isEmpty()) return

        val selectedId = viewModelState.uiState.value.selectedModel?.id

        val items = models.map { model ->
            VoiceModelView(
                model.id,
                model.displayName,
                buildList {
                    // Chip order is fixed: multispeaker, emotion, premium.
                    if (TtsModelRegistry.isRestricted(model)) {
                        add(getString(R.string.voice_generator_chip_multispeaker))
                    }
                    if (model.capabilities.supportsEmotion) add(
                        getString(R.string.voice_generator_chip_emotion),
                    )
                    if (model.isPremium) add(getString(R.string.voice_generator_chip_premium))
                },
                model.id == selectedId,
                when {
                    model.provider.contains("google", ignoreCase = true) ||
                        model.slug.contains("gemini", ignoreCase = true) -> R.drawable.ic_model_gemini

                    model.provider.contains("elevenlabs", ignoreCase = true) &&
                        model.slug.contains("v3", ignoreCase = true) ->
                        R.drawable.ic_model_elevenlabs_v3

                    model.provider.contains("elevenlabs", ignoreCase = true) &&
                        model.slug.contains("v2", ignoreCase = true) ->
                        R.drawable.ic_model_elevenlabs_v2

                    else -> R.drawable.ic_flash_on
                },
                model.isNew,
                model.isBeta,
                model.isHighlighted,
            )
        }

        VoiceModelSelectorFragment().apply {
            this.items = items
            onModelSelected = ModelSelectionCallback(models, this@VoiceGeneratorFragment, 23)
        }.show(childFragmentManager, "VoiceModelSelectorFragment")
    }

    /**
     * An index of -1 (no selection) is clamped to 0, which inserts at the start. min/max handles a
     * backwards selection: start 7, end 3 replaces 3..7. A collapsed range inserts without
     * deleting.
     */
    fun insertTextAtSelection(s: String) {
        val start = binding.scriptEt.selectionStart.coerceAtLeast(0)
        val end = binding.scriptEt.selectionEnd.coerceAtLeast(0)
        binding.scriptEt.text.replace(min(start, end), max(start, end), s)
    }

    /**
     * The reference is nulled so a repeated call does nothing.
     */
    fun dismissPopup() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    fun startGenerate() {
        PreferenceMigrationUtil.hideKeyboard(this)
        // Clicks are disabled before the Generate event is sent, so rapid taps cannot dispatch it
        // twice.
        binding.btnGenerate.isClickable = false
        viewModelState.onEvent(ViewModelEvent.Generate)

        // Posted on the main looper with a 1000 ms delay.
        Handler(Looper.getMainLooper()).postDelayed(
            DeferredTask2(this, 20),
            1000,
        )
    }

    /**
     * The keyboard listener is removed through binding.root, so that step must stay before
     * _binding is cleared.
     */
    override fun onDestroyView() {
        dismissPopup()
        tokenPopupController?.release()
        tokenPopupController = null
        layoutListener?.let {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        layoutListener = null
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The controller is re-synced with the stored sheet state and whether a model is selected.
        tokenPopupController?.restoreState(
            sheetState,
            viewModelState.uiState.value.selectedModel != null,
        )
        val vm = viewModelState
        // Launched in viewModelScope, so the refresh is not cancelled when this view stops.
        vm.viewModelScope.launch { vm.refreshCredits() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener(ViewClickListener(this, 2))

        (binding.chatBox.getChildAt(0) as? ViewGroup)?.let { content ->
            ViewCompat.setOnApplyWindowInsetsListener(
                binding.chatBox,
                MultiDispatchCallback(content, content.paddingBottom, 6),
            )
        }

        // The floating and inline cards of a slot share the same listeners.
        listOf(binding.floatingSpeaker1Card, binding.speaker1Card).forEach { card ->
            card.root.setOnClickListener(ButtonClickListener(this, 3))
            card.menuButton.setOnClickListener(FragmentClickListener(this, 3))
        }
        listOf(binding.floatingSpeaker2Card, binding.speaker2Card).forEach { card ->
            card.root.setOnClickListener(ViewClickListener(this, 3))
            card.menuButton.setOnClickListener(ButtonClickListener(this, 4))
        }

        binding.scriptEt.addTextChangedListener(
            ScriptTextWatcher(this),
        )
        binding.voiceInstructionsEt.addTextChangedListener(TextChangeWatcher(this, 5))

        binding.scriptEt.setOnTouchListener(TouchHandler(this, 2))
        binding.clearButton.setOnClickListener(ButtonClickListener(this, 5))
        binding.expandButtonIv.setOnClickListener(FragmentClickListener(this, 0))
        binding.aiModelBtn.setOnClickListener(ButtonClickListener(this, 0))
        binding.settingButton.setOnClickListener(ViewClickListener(this, 0))
        binding.resumeOptionsContainer.setOnClickListener(FragmentClickListener(this, 1))
        binding.emotionTokenBtn.setOnClickListener(ButtonClickListener(this, 1))
        binding.pauseTokenBtn.setOnClickListener(ViewClickListener(this, 1))
        binding.sfxTokenBtn.setOnClickListener(FragmentClickListener(this, 2))
        binding.btnGenerate.setOnClickListener(ButtonClickListener(this, 2))
        // The button's original tints are captured before any collector below runs.
        backgroundTintList = binding.btnGenerate.backgroundTintList
        textColors = binding.btnGenerate.textColors
        iconTint = binding.btnGenerate.iconTint

        tokenPopupController = AnimatedHeightHost(
            binding.scriptEt,
            binding.chatBox,
            resources,
            FolderPickerHandler(this, 5),
            binding.root,
            binding.floatingSpeakerCardsContainer,
            binding.speakerCardsContainer,
            FragmentActionTask(this, 1),
            -96f,
        )

        // Kept so onDestroyView can remove it from the root's ViewTreeObserver.
        layoutListener = binding.root.addKeyboardVisibilityListener(
            GenerationUiObserver(this, 0),
        )

        val state = viewModelState.uiStateStore
        // This observer is registered without a lifecycle state. All others collect only while the
        // view is at least STARTED.
        state.observeMapped(viewLifecycleOwner, StateFieldSelector(1), GenerationUiObserver(this, 3))
        val startedState = Lifecycle.State.STARTED
        state.collectMapped(viewLifecycleOwner, UiFieldSelector(2), startedState, FolderPickerHandler(this, 3))
        state.collectMapped(viewLifecycleOwner, StateFieldSelector(5), startedState, FolderPickerHandler(this, 4))
        state.collectMapped(viewLifecycleOwner, ScreenFieldSelector(13), startedState, GenerationUiObserver(this, 10))
        state.collectMapped(viewLifecycleOwner, ScreenFieldSelector(14), startedState, GenerationUiObserver(this, 11))
        state.collectMapped(viewLifecycleOwner, PropertySelector(27), startedState, GenerationUiObserver(this, 1))
        state.collectMapped(viewLifecycleOwner, PropertySelector(28), startedState, SpeedChangeCallback(this, 0))
        state.collectMapped(viewLifecycleOwner, StateFieldSelector(2), startedState, FolderPickerHandler(this, 0))
        state.collectMapped(viewLifecycleOwner, ScreenFieldSelector(7), startedState, GenerationUiObserver(this, 2))
        state.collectMapped(viewLifecycleOwner, PropertySelector(29), startedState, SpeedChangeCallback(this, 1))
        state.collectMapped(viewLifecycleOwner, ScreenFieldSelector(8), startedState, GenerationUiObserver(this, 4))
        state.collectMapped(viewLifecycleOwner, UiFieldSelector(0), startedState, SpeedChangeCallback(this, 2))
        state.collectMapped(viewLifecycleOwner, StateFieldSelector(3), startedState, FolderPickerHandler(this, 1))
        state.collectMapped(viewLifecycleOwner, ScreenFieldSelector(9), startedState, GenerationUiObserver(this, 5))
        state.collectMapped(viewLifecycleOwner, UiFieldSelector(1), startedState, SpeedChangeCallback(this, 3))
        state.collectMapped(viewLifecycleOwner, ScreenFieldSelector(10), startedState, GenerationUiObserver(this, 6))
        state.collectMapped(viewLifecycleOwner, UiFieldSelector(3), startedState, SpeedChangeCallback(this, 4))
        state.collectMapped(viewLifecycleOwner, StateFieldSelector(4), startedState, FolderPickerHandler(this, 2))
        state.collectMapped(viewLifecycleOwner, ScreenFieldSelector(11), startedState, GenerationUiObserver(this, 7))
        state.collectMapped(viewLifecycleOwner, UiFieldSelector(4), startedState, GenerationUiObserver(this, 8))
        state.collectMapped(viewLifecycleOwner, ScreenFieldSelector(12), startedState, GenerationUiObserver(this, 9))
        state.collectMapped(viewLifecycleOwner, UiFieldSelector(5), startedState, SpeedChangeCallback(this, 5))

        binding.chatBoxGlow.startPulse(200L)

        // Uses the typed getParcelable on API 33 and later and a cast below that. With no
        // arguments or no entry, recreateArgs is left unchanged.
        arguments?.let { args ->
            (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable("arg_recreate", VoiceRecreateArgs::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelable<Parcelable>("arg_recreate") as? VoiceRecreateArgs
                }
                )?.let { recreate ->
                viewModelState.recreateArgs = recreate
            }
        }

        // Sent last, once every collector is registered.
        viewModelState.onEvent(ViewModelEvent.ScreenShown)
    }
}
