/*
 * Drives a voice generation screen: the user writes a script, picks up to two speaker voices, a
 * model and options, then starts a generation whose result opens in a sheet. Input flows one way,
 * as events sent to VoiceGeneratorViewModel through onEvent. onViewCreated subscribes slices of
 * the view model's uiState to the views, so the views are redrawn from that state rather than kept
 * on their own. The voices, model, options, pronunciation, output format and result sheets are
 * built from the current request and state, and they report choices back as events. View-bound
 * helpers created in onViewCreated (the inset and keyboard listeners, the height controller, the
 * glow animation) are released in onDestroyView before the binding is cleared.
 */
package unnamed

import android.content.res.ColorStateList
import android.os.Build
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import coil.load
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import kotlinx.coroutines.launch
import unnamed.AnimatedHeightHost.SheetState
import unnamed.VoiceGeneratorViewModel.ViewModelAction
import unnamed.VoiceGeneratorViewModel.ViewModelEvent
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.math.max
import kotlin.math.min

class VoiceGeneratorFragment : HiltSupportFragmentTwo() {

    companion object {
        /**
         * Seven string resources handed to the result sheet under "arg_copy" when a generation
         * finishes.
         */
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

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null while no view exists.
     */
    @JvmField
    var _binding: VoiceGeneratorBinding? = null
    /**
     * Throws if read while _binding is null. Callbacks that may run after the view is gone read
     * _binding directly instead.
     */
    private val binding get() = _binding!!

    lateinit var viewModelFactory: AppNavigator

    /**
     * The owner is resolved lazily without synchronisation, so this property must be read from a
     * single thread. The factory is the owner's default factory when the owner provides one, and
     * otherwise the fragment's own factory.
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

    /**
     * The last state applied through setSheetState. onResume passes it to tokenPopupController to
     * restore the layout.
     */
    @JvmField
    var sheetState = SheetState.NORMAL

    /**
     * Reset to -1 whenever the keyboard hides.
     */
    @JvmField
    var lastSelectedIndex = -1

    /**
     * Resolved on first read only, because requireContext would throw before the fragment is
     * attached.
     */
    @JvmField
    val backStack = lazy(LazyThreadSafetyMode.NONE) { requireContext().getColor(R.color.mc_brand_blue_mid) }

    @JvmField
    var tokenPopupController: AnimatedHeightHost? = null

    @JvmField
    var layoutListener: KeyboardVisibilityListener? = null

    @JvmField
    var popupWindow: PopupWindow? = null

    private var glowAnimator: android.animation.ObjectAnimator? = null

    /**
     * These three are copied from btnGenerate once its view exists in onViewCreated.
     */
    @JvmField
    var backgroundTintList: ColorStateList? = null

    @JvmField
    var textColors: ColorStateList? = null

    @JvmField
    var iconTint: ColorStateList? = null

    /**
     * The view is inflated without attaching it to the container. The fragment framework adds the
     * returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = VoiceGeneratorBinding.inflate(inflater, container, false).also { _binding = it }.root

    /**
     * Shows the clear button only while the script holds at least one character. Example: a
     * scriptLength of 0 hides it, and a scriptLength of 3 shows it.
     */
    fun updateCreditsVisibility() {
        binding.clearButton.visibility =
            if (viewModelState.uiState.value.scriptLength > 0) View.VISIBLE else View.GONE
    }

    /**
     * There are three layouts. With no voice, a placeholder shows with a numbered speaker label
     * and no menu. A voice with a non-blank image URL shows the avatar and overlay with a white
     * name. A voice without an image shows the placeholder with the voice's name and its menu.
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
        val imageUrl = voice.previewImageUrl
        if (imageUrl != null && !imageUrl.isBlank()) {
            card.placeholderBackground.visibility = View.GONE
            card.placeholderIcon.visibility = View.GONE
            card.avatarImage.visibility = View.VISIBLE
            card.avatarOverlay.visibility = View.VISIBLE
            card.nameTv.setTextColor(card.root.context.getColor(R.color.white))
            card.avatarImage.load(imageUrl)
            return
        }
        card.placeholderBackground.visibility = View.VISIBLE
        card.placeholderIcon.visibility = View.VISIBLE
        card.avatarImage.visibility = View.GONE
        card.avatarOverlay.visibility = View.GONE
        card.nameTv.setTextColor(card.root.context.getColor(R.color.mc_text_foreground_1))
    }

    /**
     * Does nothing when the state is unchanged or the view is gone, and in that case sheetState
     * keeps its old value. The field is updated before the controller is notified, and the
     * controller receives both the new and the old state.
     */
    fun setSheetState(newState: SheetState) {
        val oldState = sheetState
        if (oldState == newState) return
        val binding = _binding ?: return
        sheetState = newState
        binding.promptShadow.visibility = if (newState == SheetState.EXPANDED) View.VISIBLE else View.INVISIBLE
        tokenPopupController?.onSheetStateChanged(newState, oldState)
        updateCreditsVisibility()
    }

    /**
     * Returns at most two voices in slot order, skipping empty slots and voices with blank names.
     * Example: if speaker1 has the name " " and speaker2 has "Ana", only speaker2 is returned.
     */
    fun buildSpeakerChips(): List<Voice> {
        val state = viewModelState.currentRequest()
        return listOfNotNull(
            state.speaker1?.takeIf { !it.name.isBlank() },
            state.speaker2?.takeIf { !it.name.isBlank() },
        )
    }

    /**
     * The slot's ordinal chooses which speaker's id is preselected: 0 is speaker1 and 1 is
     * speaker2. Any other ordinal throws.
     */
    fun showVoicesModal(slot: ViewModelAction) {
        val request = viewModelState.currentRequest()
        val selectedVoiceId =
            when (slot.ordinal) {
                0 -> request.speaker1?.id
                1 -> request.speaker2?.id
                else -> throw NoWhenBranchMatchedException()
            }
        // Null when no model is selected or its provider is unknown. Otherwise it is the list of
        // models registered for that model's provider.
        val providerModels = run {
            val model = viewModelState.uiState.value.selectedModel ?: return@run null
            TtsModelRegistry.providerOf(model.modelId)
                ?.let { TtsModelRegistry.modelsByProvider[it] }
                ?.toList()
        }
        VoicesModalFragment
            .newInstance(
                selectedVoiceId = selectedVoiceId,
                allowedProviders = providerModels,
            ).apply {
                // The sheet hands back the voice id; the voice itself is the one its list loaded
                // (a clone becomes a Voice of the same provider voice).
                val modal = this
                // The voice is looked up in the sheet's own view model state. If no match is
                // found, VoiceSelected carries null for the slot.
                onVoiceSelected = { voiceId, publicId, _, isClone ->
                    val state = modal.viewModel.uiState.value
                    val voice = if (isClone) {
                        // A cloned voice is rebuilt as a Voice with an unknown age, empty lists, a
                        // zero count and the publicId from the callback.
                        state.clonedVoices.firstOrNull { it.id == voiceId }?.let { clone ->
                            Voice(
                                clone.id, clone.name, clone.description, publicId, clone.provider, clone.gender,
                                VoiceAge.UNKNOWN, clone.accentId, clone.previewImageUrl, clone.exampleMp3Url,
                                emptyList(), emptyList(), clone.isActive, 0, false, ArrayList(), ArrayList(),
                                clone.elevenLabsVoice, null,
                            )
                        }
                    } else {
                        state.voices.firstOrNull { it.id == voiceId }
                    }
                    viewModelState.onEvent(VoiceGeneratorViewModel.ViewModelEvent.VoiceSelected(slot, voice))
                }
            }.show(childFragmentManager, "VoicesModalFragment")
    }

    /**
     * Each menu item's id and order equal its index in actions. The click handler uses the id to
     * index back into the list, runs that action against this fragment, and consumes the click.
     */
    fun showPopupMenu(v: View, actions: List<VoiceMenuItem>) {
        if (actions.isEmpty()) return
        val popup = androidx.appcompat.widget.PopupMenu(requireContext(), v)
        actions.forEachIndexed { index, action ->
            popup.menu.add(0, index, index, getString(action.titleRes))
        }
        popup.setOnMenuItemClickListener { item -> actions[item.itemId].run(this); true }
        popup.show()
    }

    /**
     * Opens nothing when no model is selected. Ranges and numeric settings are passed as floats,
     * and the stability value is passed by its enum name.
     */
    fun showVoiceOptionsModal() {
        val model = viewModelState.uiState.value.selectedModel ?: return
        val opts = model.capabilities
        val s = viewModelState.currentRequest()
        VoiceGeneratorOptionsFragment().apply {
            arguments = BundleBuilder.bundleOf(
                "arg_model_name" to model.name,
                "arg_stability_control" to opts.stabilityControl,
                "arg_similarity_control" to opts.similarityControl,
                "arg_sim_min" to opts.similarityRange.start.toFloat(),
                "arg_sim_max" to opts.similarityRange.endInclusive.toFloat(),
                "arg_stability_value" to s.stability.name,
                "arg_similarity_value" to s.similarity.toFloat(),
                "arg_folder_ref" to s.folderRef,
                "arg_output_format_control" to
                    (model.modelId in TtsModelRegistry.turboModels),
                "arg_output_format_label" to s.outputFormat.label(),
                "arg_pronunciation_control" to
                    (model.modelId in TtsModelRegistry.pepsiV3Models),
                "arg_pronunciation_count" to s.pronunciations.size,
                "arg_speed_control" to opts.speedControl,
                "arg_speed_value" to s.speed.toFloat(),
                "arg_speed_min" to opts.speedRange.start.toFloat(),
                "arg_speed_max" to opts.speedRange.endInclusive.toFloat(),
                "arg_temperature_control" to opts.temperatureControl,
                "arg_temperature_value" to s.temperature.toFloat(),
            )
            // The options modal's model row opens the model selector.
            onModelChange = { showVoiceModelSelector() }
            // The view model is captured once, so the sheet's callbacks all target the same
            // instance.
            val vm = viewModelState
            onOpenFolderPicker = { ref -> vm.onEvent(VoiceGeneratorViewModel.ViewModelEvent.FolderSelected(ref)) }
            onFormatChange = { showOutputFormatSheet() }
            onPronunciationClick = { showPronunciationSheet() }
            // A similarity change sends StabilityChanged first and then SimilarityChanged.
            onSimilarityChange = { level, similarity ->
                vm.onEvent(VoiceGeneratorViewModel.ViewModelEvent.StabilityChanged(level))
                vm.onEvent(VoiceGeneratorViewModel.ViewModelEvent.SimilarityChanged(similarity))
            }
            onStabilityChange = { vm.onEvent(VoiceGeneratorViewModel.ViewModelEvent.StabilityChanged(it)) }
            onSpeedChange = { vm.onEvent(VoiceGeneratorViewModel.ViewModelEvent.SpeedChanged(it)) }
            onTemperatureChange = { vm.onEvent(VoiceGeneratorViewModel.ViewModelEvent.TemperatureChanged(it)) }
        }.show(childFragmentManager, "VoiceOptionsModalFragment")
    }

    /**
     * Returns without opening anything when there are no models. Each row's chips follow a fixed
     * order: multispeaker, then emotion, then premium.
     */
    fun showVoiceModelSelector() {
        val models = viewModelState.uiState.value.models
        if (models.isEmpty()) return

        val selectedId = viewModelState.uiState.value.selectedModel?.id

        val items = models.map { model ->
            VoiceModelView(
                model.id,
                model.name,
                buildList {
                    if (TtsModelRegistry.isRestricted(model)) {
                        add(getString(R.string.voice_generator_chip_multispeaker))
                    }
                    if (model.capabilities.supportsEmotion) add(
                        getString(R.string.voice_generator_chip_emotion),
                    )
                    if (model.premium) add(getString(R.string.voice_generator_chip_premium))
                },
                model.id == selectedId,
                when {
                    // The branches are tried in order and the first match wins, with substrings
                    // compared ignoring case. A model that passes the first check always gets its
                    // icon, even if its modelId also contains v3. A model that matches no branch
                    // gets the flash icon.
                    model.api.contains("google", ignoreCase = true) ||
                        model.modelId.contains("gemini", ignoreCase = true) -> R.drawable.ic_model_gemini

                    model.api.contains("elevenlabs", ignoreCase = true) &&
                        model.modelId.contains("v3", ignoreCase = true) ->
                        R.drawable.ic_model_elevenlabs_v3

                    model.api.contains("elevenlabs", ignoreCase = true) &&
                        model.modelId.contains("v2", ignoreCase = true) ->
                        R.drawable.ic_model_elevenlabs_v2

                    else -> R.drawable.ic_flash_on
                },
                model.access.restricted,
                model.beta,
                model.new,
            )
        }

        VoiceModelSelectorFragment().apply {
            this.items = items
            // The id is resolved against the models list captured when the sheet opened, and an
            // unknown id is ignored.
            onModelSelected = { id ->
                models.firstOrNull { it.id == id }
                    ?.let { viewModelState.onEvent(VoiceGeneratorViewModel.ViewModelEvent.ModelSelected(it)) }
            }
        }.show(childFragmentManager, "VoiceModelSelectorFragment")
    }

    /** The pronunciation dictionary of the form; a save replaces it. */
    private fun showPronunciationSheet() {
        VoicePronunciationFragment().apply {
            arguments = Bundle().apply {
                // Passes a copy of the current entries, so the sheet works on its own list until
                // it saves.
                putParcelableArrayList("arg_entries", ArrayList(viewModelState.currentRequest().pronunciations))
            }
            onSave2 = { viewModelState.onEvent(VoiceGeneratorViewModel.ViewModelEvent.PronunciationsChanged(it)) }
        }.show(childFragmentManager, "VoicePronunciationFragment")
    }

    /** The output formats of the selected model's provider; a pick goes to the form. */
    private fun showOutputFormatSheet() {
        VoiceOutputFormatSheet().apply {
            arguments = BundleBuilder.bundleOf(
                "arg_current" to viewModelState.currentRequest().outputFormat.key(),
            )
            onFormatSelected = { viewModelState.onEvent(VoiceGeneratorViewModel.ViewModelEvent.FormatSelected(it)) }
        }.show(childFragmentManager, "VoiceOutputFormatSheet")
    }

    /**
     * Clamps selection offsets to 0 so that an absent selection (-1) inserts at the start, and
     * orders the offsets so that a backwards selection still works. Example: start 10 and end 4
     * replace the range 4..10 with s.
     */
    fun insertTextAtSelection(s: String) {
        val start = binding.scriptEt.selectionStart.coerceAtLeast(0)
        val end = binding.scriptEt.selectionEnd.coerceAtLeast(0)
        binding.scriptEt.text.replace(min(start, end), max(start, end), s)
    }

    /**
     * Nulling the field makes repeated calls harmless.
     */
    fun dismissPopup() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    /**
     * Hides the keyboard, then blocks further taps for 1000 ms so a quick double tap sends
     * Generate only once. The delayed re-enable goes through _binding, so it does nothing if the
     * view was destroyed in the meantime.
     */
    fun startGenerate() {
        (requireContext().getSystemService(InputMethodManager::class.java))
            ?.hideSoftInputFromWindow(binding.root.windowToken, 0)
        binding.btnGenerate.isClickable = false
        viewModelState.onEvent(ViewModelEvent.Generate)

        Handler(Looper.getMainLooper()).postDelayed(
            { _binding?.btnGenerate?.isClickable = true },
            1000,
        )
    }

    /**
     * The layout listener is removed while binding is still readable. Clearing _binding first
     * would make the binding getter throw. The animator is cancelled so it stops driving a view
     * that is going away.
     */
    override fun onDestroyView() {
        dismissPopup()
        tokenPopupController?.release()
        tokenPopupController = null
        layoutListener?.let {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        layoutListener = null
        glowAnimator?.cancel()
        glowAnimator = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Restores the height controller from the saved sheet state and from whether a model is
     * selected. Credits are refreshed in the view model's scope rather than the view's.
     */
    override fun onResume() {
        super.onResume()
        tokenPopupController?.restoreState(
            sheetState,
            viewModelState.uiState.value.selectedModel != null,
        )
        val vm = viewModelState
        vm.viewModelScope.launch { vm.refreshCredits() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        (binding.chatBox.getChildAt(0) as? ViewGroup)?.let { content ->
            val basePadding = content.paddingBottom
            // The box's content keeps its own bottom padding plus the keyboard's height.
            ViewCompat.setOnApplyWindowInsetsListener(binding.chatBox) { _, insets ->
                val ime = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.ime()).bottom
                // basePadding is read once, so repeated insets never add up. Example: a base of 16
                // px with a 300 px keyboard gives 316 px, and gives 16 px again once the keyboard
                // closes.
                content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, basePadding + ime)
                insets
            }
        }

        // The floating and the inline card of a slot share the same click and menu handlers.
        listOf(binding.floatingSpeaker1Card, binding.speaker1Card).forEach { card ->
            card.root.setOnClickListener { showVoicesModal(ViewModelAction.PRIMARY) }
            card.menuButton.setOnClickListener { v -> showPopupMenu(v, VoiceMenuItem.forSlot(ViewModelAction.PRIMARY)) }
        }
        listOf(binding.floatingSpeaker2Card, binding.speaker2Card).forEach { card ->
            card.root.setOnClickListener { showVoicesModal(ViewModelAction.SECONDARY) }
            card.menuButton.setOnClickListener { v -> showPopupMenu(v, VoiceMenuItem.forSlot(ViewModelAction.SECONDARY)) }
        }

        // Each edit pushes the full script to the view model and then updates the clear button
        // from the resulting state.
        binding.scriptEt.doAfterTextChanged {
            viewModelState.onEvent(ViewModelEvent.ScriptChanged(it?.toString().orEmpty()))
            updateCreditsVisibility()
        }
        binding.voiceInstructionsEt.doAfterTextChanged {
            viewModelState.onEvent(ViewModelEvent.InstructionsChanged(it?.toString().orEmpty()))
        }

        binding.clearButton.setOnClickListener { binding.scriptEt.setText("") }
        binding.expandButtonIv.setOnClickListener {
            setSheetState(if (sheetState == SheetState.EXPANDED) SheetState.NORMAL else SheetState.EXPANDED)
        }
        binding.aiModelBtn.setOnClickListener { showVoiceModelSelector() }
        binding.settingButton.setOnClickListener { showVoiceOptionsModal() }
        binding.resumeOptionsContainer.setOnClickListener { showVoiceOptionsModal() }
        // Each token button inserts its tag with a trailing space at the cursor, or replaces the
        // selected text with it.
        binding.emotionTokenBtn.setOnClickListener { insertTextAtSelection("[happy] ") }
        binding.pauseTokenBtn.setOnClickListener { insertTextAtSelection("[pause] ") }
        binding.sfxTokenBtn.setOnClickListener { insertTextAtSelection("[sfx] ") }
        binding.btnGenerate.setOnClickListener { startGenerate() }
        backgroundTintList = binding.btnGenerate.backgroundTintList
        textColors = binding.btnGenerate.textColors
        iconTint = binding.btnGenerate.iconTint

        // Created only once the cards and the chat box exist. onDestroyView releases it.
        tokenPopupController = AnimatedHeightHost(binding.chatBox, binding.floatingSpeakerCardsContainer, binding.speakerCardsContainer)

        // Reports keyboard visibility from global layout passes. Showing the keyboard expands the
        // sheet.
        layoutListener = KeyboardVisibilityListener(binding.root, Rect(), BooleanRef()) { visible ->
            if (visible) {
                setSheetState(SheetState.EXPANDED)
            } else {
                // Collapsing clears focus, resets the selection and dismisses the popup.
                _binding?.scriptEt?.clearFocus()
                lastSelectedIndex = -1
                dismissPopup()
                setSheetState(SheetState.NORMAL)
            }
        }.also { binding.root.viewTreeObserver.addOnGlobalLayoutListener(it) }

        // Each collector is tied to the view lifecycle owner and is given a selector for one slice
        // of uiState plus the code that applies that slice to the views.
        val state = viewModelState.uiState
        val owner = viewLifecycleOwner
        // The progress indicator is shown only while loading.
        state.collectMapped(owner, { it.loading }) { binding.progress.visibility = if (it) View.VISIBLE else View.GONE }
        // A null credits value hides the counter.
        state.collectMapped(owner, { it.credits }) { credits ->
            binding.creditsTv.visibility = if (credits != null) View.VISIBLE else View.GONE
            binding.creditsTv.text = credits?.toString()
        }
        // Both cards of a slot are bound to the same voice.
        state.collectMapped(owner, { it.form.speaker1 }) { voice ->
            bindSpeakerCard(binding.floatingSpeaker1Card, voice, 1)
            bindSpeakerCard(binding.speaker1Card, voice, 1)
        }
        state.collectMapped(owner, { it.form.speaker2 to it.multiSpeaker }) { (voice, multi) ->
            bindSpeakerCard(binding.floatingSpeaker2Card, voice, 2)
            bindSpeakerCard(binding.speaker2Card, voice, 2)
            // The second slot is offered only by multi-speaker models.
            val visibility = if (multi) View.VISIBLE else View.GONE
            binding.floatingSpeaker2Card.root.visibility = visibility
            binding.speaker2Card.root.visibility = visibility
        }
        // Without a model, the button shows the default label and both the emotion token and the
        // instructions field are hidden.
        state.collectMapped(owner, { it.selectedModel }) { model ->
            binding.aiModelBtn.text = model?.name ?: getString(R.string.voice_generator_model_label)
            val caps = model?.capabilities
            binding.emotionTokenBtn.visibility = if (caps?.supportsEmotion == true) View.VISIBLE else View.GONE
            binding.voiceInstructionsEt.visibility = if (caps?.systemInstruction == true) View.VISIBLE else View.GONE
        }
        // The error color applies only when a positive limit is exceeded. Example: a length of
        // 5200 against 5000 shows the error color, while a limit of 0 hides the counter and never
        // reports an error.
        state.collectMapped(owner, { Triple(it.scriptLength, it.maxChars, it.maxChars > 0 && it.scriptLength > it.maxChars) }) { (length, maxChars, isError) ->
            // A non-positive limit hides the counter.
            binding.charCounterTv.visibility = if (maxChars > 0) View.VISIBLE else View.GONE
            binding.charCounterTv.text = getString(R.string.voice_generator_char_counter, length, maxChars)
            binding.charCounterTv.setTextColor(
                requireContext().getColor(if (isError) R.color.mc_negative_state_label else R.color.mc_text_foreground_3),
            )
            updateCreditsVisibility()
        }
        // The Generate button is enabled or disabled directly from generateEnabled.
        state.collectMapped(owner, { it.generateEnabled }) { binding.btnGenerate.isEnabled = it }
        state.collectMapped(owner, { it.error }) { error ->
            if (error != null) {
                // After the toast, ErrorShown is reported to the view model.
                android.widget.Toast.makeText(requireContext(), R.string.voice_generator_generation_failed, android.widget.Toast.LENGTH_LONG).show()
                viewModelState.onEvent(ViewModelEvent.ErrorShown)
            }
        }
        state.collectMapped(owner, { it.generatedCreationId }) { creationId ->
            if (creationId != null) {
                // The result sheet gets a one-element list of creation ids, the current script and
                // the result strings. ResultShown is then sent to the view model.
                AudioGeneratorResultFragment().apply {
                    arguments = BundleBuilder.bundleOf(
                        "arg_creation_ids" to arrayListOf(creationId),
                        "arg_text" to viewModelState.currentRequest().script,
                        "arg_copy" to RESULT_STRING_IDS,
                    )
                }.show(childFragmentManager, "AudioGeneratedModalFragment")
                viewModelState.onEvent(ViewModelEvent.ResultShown)
            }
        }

        // The glow behind the script box pulses while the screen is shown.
        glowAnimator = android.animation.ObjectAnimator.ofFloat(binding.chatBoxGlow, View.ALPHA, 0.1f, 0.4f).apply {
            // 1000 ms per pass. REVERSE makes the alpha rise from 0.1 to 0.4 and fall back without
            // a jump.
            duration = 200L * 5
            repeatCount = android.animation.ValueAnimator.INFINITE
            repeatMode = android.animation.ValueAnimator.REVERSE
        }.also { it.start() }

        // The class-typed getParcelable is used from API 33 onward. Older versions use the
        // deprecated call with a cast, and any other type yields null.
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

        // Sent last, after any recreate arguments have already been assigned to the view model.
        viewModelState.onEvent(ViewModelEvent.ScreenShown)
    }
}
