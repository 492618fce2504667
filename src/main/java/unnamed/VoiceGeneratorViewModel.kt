package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * State of the voice-over screen (VoiceGeneratorFragment): the models of the feature, the form
 * being filled, and the outcome of the last generate call.
 */
class VoiceGeneratorViewModel(
    private val repository: VoiceoverRepository,
    private val walletRepository: WalletRepository,
) : ViewModel() {

    /** The two speaker slots of the form. */
    enum class ViewModelAction { PRIMARY, SECONDARY }

    sealed class ViewModelEvent {
        object ScreenShown : ViewModelEvent()
        object Generate : ViewModelEvent()
        object ClearScript : ViewModelEvent()
        object ErrorShown : ViewModelEvent()
        object ResultShown : ViewModelEvent()
        data class ScriptChanged(val text: String) : ViewModelEvent()
        data class InstructionsChanged(val text: String) : ViewModelEvent()
        data class VoiceSelected(val slot: ViewModelAction, val voice: Voice?) : ViewModelEvent()
        data class ModelSelected(val model: VoiceModel) : ViewModelEvent()
        data class StabilityChanged(val level: StabilityLevel) : ViewModelEvent()
        data class SimilarityChanged(val value: Double) : ViewModelEvent()
        data class SpeedChanged(val value: Double) : ViewModelEvent()
        data class TemperatureChanged(val value: Double) : ViewModelEvent()
        data class FormatSelected(val format: OutputFormat) : ViewModelEvent()
        data class FolderSelected(val folderRef: String?) : ViewModelEvent()
        data class PronunciationsChanged(val entries: List<PronunciationEntry>) : ViewModelEvent()
    }

    data class UiState(
        val loading: Boolean = false,
        val models: List<VoiceModel> = emptyList(),
        val selectedModel: VoiceModel? = null,
        val form: VoiceoverForm = EMPTY_FORM,
        val generating: Boolean = false,
        val credits: Int? = null,
        val error: ApiError? = null,
        val generatedCreationId: String? = null,
    ) {
        val scriptLength: Int get() = form.script.length
        val maxChars: Int get() = selectedModel?.maxTextLength ?: 0
        val cost: Int? get() = selectedModel?.cost?.creditsFor(scriptLength)
        val multiSpeaker: Boolean get() = selectedModel?.capabilities?.multiSpeaker == true

        /** A script within the model's limit and a first speaker are needed, and no call running. */
        val generateEnabled: Boolean
            get() = !generating && selectedModel != null && form.speaker1 != null &&
                form.script.isNotBlank() && (maxChars <= 0 || scriptLength <= maxChars)
    }

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /** Set by the screen from its "arg_recreate" argument; applied once the models are loaded. */
    var recreateArgs: VoiceRecreateArgs? = null

    fun currentRequest(): VoiceoverForm = _uiState.value.form

    private fun updateForm(change: (VoiceoverForm) -> VoiceoverForm) =
        _uiState.update { it.copy(form = change(it.form)) }

    fun onEvent(event: ViewModelEvent) {
        when (event) {
            ViewModelEvent.ScreenShown -> if (_uiState.value.models.isEmpty()) loadModels()
            ViewModelEvent.Generate -> generate()
            ViewModelEvent.ClearScript -> updateForm { it.copy(script = "") }
            ViewModelEvent.ErrorShown -> _uiState.update { it.copy(error = null) }
            ViewModelEvent.ResultShown -> _uiState.update { it.copy(generatedCreationId = null) }
            is ViewModelEvent.ScriptChanged -> updateForm { it.copy(script = event.text) }
            is ViewModelEvent.InstructionsChanged -> updateForm { it.copy(voiceInstructions = event.text) }
            is ViewModelEvent.VoiceSelected -> updateForm {
                if (event.slot == ViewModelAction.PRIMARY) it.copy(speaker1 = event.voice) else it.copy(speaker2 = event.voice)
            }
            is ViewModelEvent.ModelSelected -> selectModel(event.model)
            is ViewModelEvent.StabilityChanged -> updateForm { it.copy(stability = event.level) }
            is ViewModelEvent.SimilarityChanged -> updateForm { it.copy(similarity = event.value) }
            is ViewModelEvent.SpeedChanged -> updateForm { it.copy(speed = event.value) }
            is ViewModelEvent.TemperatureChanged -> updateForm { it.copy(temperature = event.value) }
            is ViewModelEvent.FormatSelected -> updateForm { it.copy(outputFormat = event.format) }
            is ViewModelEvent.FolderSelected -> updateForm { it.copy(folderRef = event.folderRef) }
            is ViewModelEvent.PronunciationsChanged -> updateForm { it.copy(pronunciations = event.entries) }
        }
    }

    /**
     * A new model takes its default settings, and the speakers its provider cannot voice are
     * dropped; the second speaker is kept only for multi-speaker models.
     */
    private fun selectModel(model: VoiceModel) = _uiState.update { state ->
        val form = state.form
        state.copy(
            selectedModel = model,
            form = form.copy(
                speaker1 = TtsModelRegistry.filterByProvider(model, form.speaker1),
                speaker2 = if (model.capabilities.multiSpeaker) TtsModelRegistry.filterByProvider(model, form.speaker2) else null,
                similarity = model.settings.similarityBoost,
                speed = model.settings.speed,
                temperature = model.settings.temperature,
            ),
        )
    }

    private fun loadModels() {
        _uiState.update { it.copy(loading = true) }
        viewModelScope.launch {
            when (val result = repository.fetchState()) {
                is ResultWrapper.Success -> {
                    val models = result.value
                    _uiState.update { it.copy(loading = false, models = models) }
                    models.firstOrNull()?.let { selectModel(it) }
                    applyRecreateArgs()
                }
                is ResultWrapper.Failure -> _uiState.update { it.copy(loading = false, error = result.value) }
            }
        }
    }

    /** The script and stability of a recreated voice-over refill the form, once. */
    private fun applyRecreateArgs() {
        val args = recreateArgs ?: return
        recreateArgs = null
        updateForm { form ->
            form.copy(
                script = args.text.ifEmpty { args.prompt },
                stability = args.stability?.let { s -> StabilityLevel.entries.minByOrNull { kotlin.math.abs(it.value - s) } } ?: form.stability,
                similarity = args.similarity?.toDouble() ?: form.similarity,
            )
        }
    }

    private fun generate() {
        val state = _uiState.value
        val speaker = state.form.speaker1
        if (!state.generateEnabled || speaker == null) return
        val form = state.form
        _uiState.update { it.copy(generating = true) }
        viewModelScope.launch {
            val request = VoiceGenerationRequest(
                prompt = form.script,
                voice = speaker,
                secondVoice = form.speaker2,
                format = form.outputFormat.key(),
                options = VoiceGenerationRequest.Options(style = form.voiceInstructions.ifBlank { null }),
                speed = form.speed.toFloat(),
                stability = form.stability.value,
                creationId = form.folderRef,
            )
            when (val result = repository.sendChunk(request)) {
                is ResultWrapper.Success ->
                    _uiState.update { it.copy(generating = false, generatedCreationId = result.value.creationId) }
                is ResultWrapper.Failure -> _uiState.update { it.copy(generating = false, error = result.value) }
            }
            refreshCredits()
        }
    }

    /** Reloads the wallet; the credits shown follow the wallet's stored balance. */
    suspend fun refreshCredits() {
        walletRepository.fetchFilters()
    }

    init {
        viewModelScope.launch {
            walletRepository.getLoadingState().collect { credits -> _uiState.update { it.copy(credits = credits) } }
        }
    }

    companion object {
        val EMPTY_FORM = VoiceoverForm(
            script = "",
            speaker1 = null,
            speaker2 = null,
            stability = StabilityLevel.NEUTRAL,
            similarity = VoiceModelSettings.DEFAULT.similarityBoost,
            speed = VoiceModelSettings.DEFAULT.speed,
            temperature = VoiceModelSettings.DEFAULT.temperature,
            outputFormat = OutputFormat.DEFAULT,
            voiceInstructions = "",
            pronunciations = emptyList(),
            folderRef = null,
        )
    }
}
