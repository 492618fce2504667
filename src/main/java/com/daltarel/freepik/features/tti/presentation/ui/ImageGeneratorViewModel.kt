package com.daltarel.freepik.features.tti.presentation.ui

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.tti.framework.remote.model.ImageReferenceTaggedScheme
import com.daltarel.freepik.features.tti.framework.remote.model.TemporalStorageRequestScheme
import kotlinx.coroutines.Job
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
import unnamed.CreditsFlowSource
import unnamed.CreditsLeftView
import unnamed.ImageEncoder
import unnamed.ImageGeneratorWrapperView
import unnamed.InspirationView
import unnamed.PendingUpload
import unnamed.PromptMapper
import unnamed.ReferenceImage
import unnamed.ReferenceMode
import unnamed.ResourceProvider
import unnamed.Result2
import unnamed.Template
import unnamed.TextToImageRepositoryImpl
import unnamed.TranscriptionSaver
import unnamed.UserInfoSyncUseCase
import unnamed.UserProfileLoader
import unnamed.refreshUserCredits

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
    // The describe tool's encoder: a picked picture as base64 (DescribeImageContinuation).
    internal val imageEncoder: ImageEncoder,
    // The user's credits as stored (ObserveUserCreditsContinuation) and the sync that refreshes them
    // (RefreshUserCreditsCoroutine).
    internal val currentUserRepository: CreditsFlowSource,
    internal val userInfoSyncUseCase: UserInfoSyncUseCase,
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
        // Each change of the options (model, image count, ratio) asks for the new cost.
        private set(value) { field = value; simulateCost() }

    /** Embedded (add-frame sheet) use hides the toolbar; set from the "freepik:for_result" argument. */
    var isEmbedded = false
        private set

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
        val images = job.requestTokens.orEmpty().mapNotNull { if (batch != currentBatch) null else pollJob(it) }
        if (batch != currentBatch) return
        mutableUiState.update { it.copy(isLoading = false, generationStatus = null, results = ResultsState(images, images.firstOrNull())) }
        if (images.isNotEmpty()) effectChannel.send(Effect.ImagesGenerated(images))
    }

    /** Polls one job until it leaves the pending states; a failed job or call ends the generation with an error. */
    private suspend fun pollJob(jobId: String): GeneratedImage? {
        val batch = currentBatch
        while (true) {
            val status = repository.fetchImageDetails(jobId)
            if (batch != currentBatch) return null
            when (status) {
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

    // The prompt's tools (a random prompt, a picture described into the prompt, a template with its
    // reference images, the inspiration chips, the cost) as the first commit's pieces in this package
    // call them: GetRandomPromptContinuation, DescribeImageContinuation,
    // ApplyTemplateReferenceImagesContinuation and LoadInspirationViewContinuation.

    data class ToolsState(
        /** Non-null while a random prompt loads. */
        val loadingState: Boolean? = null,
        val isDescribing: Boolean = false,
        /** A tool's failure, shown once by the screen and then cleared. */
        val error: String? = null,
        /** The inspiration chips shown while there is no result. */
        val ideas: List<InspirationView> = emptyList(),
        /** Shown while a template's reference images upload. */
        val referenceImageActionToast: String? = null,
        /** The credits the next generation costs (POST v2/ai/simulate-generation); null while unknown. */
        val cost: Int? = null,
        /** The user's credits as ObserveUserCreditsUpdateContinuation sets them, null until known. */
        val userCredits: CreditsLeftView? = null,
    )

    internal val _uiState = MutableStateFlow(ToolsState())
    val toolsState: StateFlow<ToolsState> = _uiState.asStateFlow()

    internal val context: ResourceProvider get() = promptMapper.context
    internal val promptSource: TextToImageRepositoryImpl get() = repository
    internal val imageRepository: TextToImageRepositoryImpl get() = repository
    internal val inspirationRepository: PromptMapper get() = promptMapper
    private var costJob: Job? = null

    /** The screen's state under the name ObserveUserCreditsUpdateContinuation updates (the user's credits). */
    internal val state get() = _uiState

    init {
        viewModelScope.launch { loadAiModes() }
        viewModelScope.launch { loadInspirationIdeas() }
        observeUserCredits()
        viewModelScope.launch { refreshUserCredits(this@ImageGeneratorViewModel) }
    }

    /** The credits shown follow the stored user's; a sync on opening the screen stores the current ones. */
    fun observeUserCredits() {
        viewModelScope.launch { observeUserCreditsContinuation(this@ImageGeneratorViewModel) }
    }

    fun randomPrompt() {
        viewModelScope.launch { loadRandomPrompt() }
    }

    /** The picture picked to describe (the picker's first); a picker closed without one gives nothing. */
    fun describeImage(image: ImageMetadata?) {
        if (image == null) return
        viewModelScope.launch { describeImageForPrompt(image) }
    }

    /**
     * A template picked from the selector: its prompt (the description when its settings hold none)
     * replaces the prompt, and its reference images are uploaded as references.
     */
    fun applyTemplate(template: Template) {
        val prompt = template.settings?.prompt?.takeIf { it.isNotBlank() } ?: template.description
        mutableUiState.update { it.copy(prompt = prompt) }
        val uploads = template.settings?.referenceImages.orEmpty().mapNotNull { it.id?.takeIf(String::isNotBlank) }
            .map { PendingUpload(Uri.parse(it)) }
        if (uploads.isEmpty()) return notifyChanged()
        _uiState.update { it.copy(referenceImageActionToast = context.getString(R.string.loading)) }
        viewModelScope.launch { applyTemplateReferenceImages(uploads) }
    }

    internal fun setLoading(isLoading: Boolean) = _uiState.update { it.copy(loadingState = if (isLoading) true else null) }

    internal fun setDescribing(isDescribing: Boolean) = _uiState.update { it.copy(isDescribing = isDescribing) }

    /** The random prompt replaces the prompt (this screen keeps no history of replaced prompts). */
    @Suppress("UNUSED_PARAMETER")
    internal fun applyRandomPrompt(text: String, savePreviousToHistory: Boolean) = mutableUiState.update { it.copy(prompt = text) }

    /** The picture's description replaces the prompt. */
    @Suppress("UNUSED_PARAMETER")
    internal fun applyDescription(description: String, isGroupSelected: Boolean) = mutableUiState.update { it.copy(prompt = description) }

    /** The prompt or the references changed: the cost is asked again. */
    internal fun refreshState() = simulateCost()

    internal fun notifyChanged() = simulateCost()

    /** Stores one reference picture (POST temporal-storage) and adds it to the references; a failure is told. */
    internal suspend fun uploadPendingImage(uri: Uri) {
        when (val stored = repository.uploadReference(TemporalStorageRequestScheme(uri.toString()))) {
            is Result2.Success -> {
                val image = stored.value.image ?: stored.value.url
                val type = ReferenceMode.IMAGE.type
                mutableUiState.update { s -> s.copy(references = s.references.filter { it.image != image } + ImageReferenceTaggedScheme(image, type, type, type)) }
            }
            is Result2.Failure -> showError(stored.error)
        }
    }

    /** A tool's failure as a message: the service's own text, else a picture that could not be read, else a generic one. */
    internal fun showError(error: ApiError) {
        val message = when (error) {
            is ApiError.MessageError -> error.message.takeIf { it.isNotBlank() }
            ApiError.NoPreview -> context.getString(R.string.image_format_error)
            else -> null
        } ?: context.getString(R.string.generic_error_message)
        _uiState.update { it.copy(error = message) }
    }

    /** The cost of the current model, image count and references; the last change wins, and a failure shows none. */
    fun simulateCost() {
        costJob?.cancel()
        costJob = viewModelScope.launch {
            val simulated = repository.simulateCost(
                options.aiMode?.mode ?: "auto", options.counterView?.resolveAmount() ?: 1, mutableUiState.value.references.map { it.image },
            )
            _uiState.update { it.copy(cost = (simulated as? Result2.Success)?.value?.total?.credits) }
        }
    }

    private companion object {
        const val POLL_INTERVAL_MS = 2000L
    }
}
