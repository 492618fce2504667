package com.daltarel.freepik.features.tti.presentation.ui

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.features.tti.framework.remote.model.ImageReferenceTaggedScheme
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AiModelItem
import unnamed.ApiError
import unnamed.BaseViewModel
import unnamed.CreateImageJob
import unnamed.ImageGeneratorPikasoApiDataSource
import unnamed.ImageGeneratorWrapperView
import unnamed.PromptMapper
import unnamed.ReferenceImage
import unnamed.ReferenceMode
import unnamed.Result2
import unnamed.TextToImageRepositoryImpl
import unnamed.TranscriptionSaver
import unnamed.UserProfileLoader

/**
 * View model of the text-to-image generator screen: holds the prompt and options, starts a
 * generation through the repository (POST start-tti-v2) and polls each started job
 * (GET job/{id}/status) until it is finished.
 */
class ImageGeneratorViewModel(
    private val repository: TextToImageRepositoryImpl,
    private val userProfileLoader: UserProfileLoader,
    private val promptMapper: PromptMapper,
    // The voice prompt's transcription (agent-v2/transcribe); the screen writes its text into the prompt.
    val transcriptionSaver: TranscriptionSaver,
) : BaseViewModel() {

    enum class Source { IMAGE_RESULT, INSPIRATION }

    /** One finished image of a generation. */
    data class GeneratedImage(val jobId: String, val url: String)

    data class ResultsState(
        val images: List<GeneratedImage> = emptyList(),
        val selectedImage: GeneratedImage? = null,
    )

    data class UiState(
        val prompt: String = "",
        val references: List<ImageReferenceTaggedScheme> = emptyList(),
        val isLoading: Boolean = false,
        /** The last job status reported while generating, null when idle. */
        val generationStatus: String? = null,
        val results: ResultsState = ResultsState(),
        val error: ApiError? = null,
        val isScreenVisible: Boolean = true,
        /** The tool's model families, listed by the model picker. */
        val aiModels: List<AiModelItem> = emptyList(),
    )

    sealed interface Event {
        data object Generate : Event
        data class ArgumentsReceived(val arguments: Bundle?) : Event
        data class PromptChanged(val prompt: String) : Event
        data class OptionsChanged(val options: ImageGeneratorWrapperView) : Event
        data class ReferenceOptionSelected(val mode: ReferenceMode, val referenceImage: ReferenceImage) : Event
        data class OpenImage(val image: GeneratedImage, val source: Source) : Event
    }

    sealed interface Effect {
        data class OpenImage(val image: GeneratedImage, val source: Source) : Effect
        data class ShowError(val error: ApiError) : Effect
        data class ImagesGenerated(val images: List<GeneratedImage>) : Effect
    }

    val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    private val effectChannel = Channel<Effect>(Channel.BUFFERED)
    val effects = effectChannel.receiveAsFlow()

    /** The current generation options; handed to the options sheet in its arguments. */
    var options = ImageGeneratorWrapperView.EMPTY
        private set

    /** Embedded (add-frame sheet) use hides the toolbar; set from the "freepik:for_result" argument. */
    var isEmbedded = false
        private set

    init {
        viewModelScope.launch { loadAiModes() }
    }

    /**
     * The tool's model families (LoadToolConfigurationCoroutine's loadAiModes): with no mode chosen
     * yet, the options take the default family and its default mode (PromptMapper). A failed load
     * leaves the options as they are.
     */
    private suspend fun loadAiModes() {
        val families = (userProfileLoader.loadUserProfile() as? Result2.Success)?.value ?: return
        mutableUiState.update { it.copy(aiModels = families) }
        if (options.aiMode != null) return
        // The mode is read first, so the copy keeps any option changed while it loads.
        val aiMode = promptMapper.fetchSettings(families, null)
        options = options.copy(familyMode = PromptMapper.toOptionModel(families, null), aiMode = aiMode)
    }

    fun hasResult() = uiState.value.results.images.isNotEmpty()

    fun canShowMenu() = !uiState.value.isLoading

    fun onEvent(event: Event) {
        when (event) {
            is Event.Generate -> generate()
            is Event.ArgumentsReceived -> isEmbedded = event.arguments?.getBoolean("freepik:for_result") == true
            is Event.PromptChanged -> mutableUiState.update { it.copy(prompt = event.prompt) }
            is Event.OptionsChanged -> options = event.options
            is Event.ReferenceOptionSelected -> {
                val imageId = event.referenceImage.id ?: return
                val reference = ImageReferenceTaggedScheme(imageId, event.mode.type, event.mode.type, event.referenceImage.type ?: event.mode.type)
                // One reference per image: choosing a new use for it replaces the old one.
                mutableUiState.update { s -> s.copy(references = s.references.filter { it.image != imageId } + reference) }
            }
            is Event.OpenImage -> {
                mutableUiState.update { it.copy(results = it.results.copy(selectedImage = event.image)) }
                effectChannel.trySend(Effect.OpenImage(event.image, event.source))
            }
        }
    }

    /** The generator of the requests (GenerateImageContinuation): the text-to-image data source. */
    val imageGenerator: ImageGeneratorPikasoApiDataSource get() = repository

    /** Counts the generations started; results are applied for the current one only. */
    var currentBatch = 0
        private set

    /**
     * A blank prompt or a generation already running starts nothing; otherwise the prompt and every
     * option go out through GenerateImageContinuation.
     */
    private fun generate() {
        val state = uiState.value
        if (state.isLoading || state.prompt.isBlank()) return
        mutableUiState.update { it.copy(isLoading = true, error = null, generationStatus = null) }
        val batch = ++currentBatch
        viewModelScope.launch { generateImage(batch) }
    }

    /** Follows each started job of a generation until it is finished, then shows its images. */
    internal suspend fun handleGetFlowSuccess(job: CreateImageJob, batch: Int) {
        val images = job.requestTokens.orEmpty().mapNotNull { pollJob(it) }
        if (batch != currentBatch) return
        mutableUiState.update { it.copy(isLoading = false, generationStatus = null, results = ResultsState(images, images.firstOrNull())) }
        if (images.isNotEmpty()) effectChannel.send(Effect.ImagesGenerated(images))
    }

    /** Polls one job until it leaves the pending states; a failed job or call ends the generation with an error. */
    private suspend fun pollJob(jobId: String): GeneratedImage? {
        while (true) {
            when (val status = repository.fetchImageDetails(jobId)) {
                is Result2.Failure -> { fail(status.error); return null }
                is Result2.Success -> {
                    val job = status.value
                    mutableUiState.update { it.copy(generationStatus = job.status) }
                    when (job.status) {
                        "completed" -> return job.data?.creation?.url?.let { GeneratedImage(jobId, it) }
                        "failed", "error" -> { fail(ApiError.MessageError(job.error.orEmpty())); return null }
                    }
                }
            }
            delay(POLL_INTERVAL_MS)
        }
    }

    internal suspend fun fail(error: ApiError) {
        mutableUiState.update { it.copy(isLoading = false, generationStatus = null, error = error) }
        effectChannel.send(Effect.ShowError(error))
    }

    private companion object {
        const val POLL_INTERVAL_MS = 2000L
    }
}
