package com.daltarel.freepik.features.tti.presentation.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApiError
import unnamed.AspectRatioItem
import unnamed.BaseViewModel
import unnamed.ErrorBottomSheet
import unnamed.ImageGeneratedItem
import unnamed.ImageGeneratorWrapperView
import unnamed.Result2
import unnamed.Template
import unnamed.TextToImageRepositoryImpl

/**
 * View model of the text-to-image screen as its observer callbacks (TtiUiCallback,
 * TtiScreenActionHandler) see it: the generation options ([wrapper]), the results
 * ([stateHolder]) and one-shot requests in [uiState] that the screen handles and then clears.
 * Generations go through the same repository as ImageGeneratorViewModel
 * (POST start-tti-v2, then GET job/{id}/status per job).
 */
class ImageGeneratorFragmentViewModel(
    private val repository: TextToImageRepositoryImpl,
) : BaseViewModel() {

    /** A result image's actions; the screen's handler switches on the ordinal, so the order matters. */
    enum class ImageAction { REMOVE_BG, EXPAND, ADJUST, UPSCALE, SIMILAR, USE, SHARE }

    /** The results of the current generation and which one is shown. */
    data class GenerateImageState(
        val prompt: String = "",
        val images: List<ImageGeneratedItem> = emptyList(),
        val selectedIndex: Int = 0,
        val isGenerating: Boolean = false,
    ) {
        val selectedItem: ImageMetadata?
            get() = images.getOrNull(selectedIndex)?.takeIf { it.imageUrl != null }?.let {
                val uri = Uri.parse(it.imageUrl)
                ImageMetadata(uri, uri, identifier = it.creationId.takeIf { id -> id != 0L }?.toString(), creationId = it.creationId)
            }

        val canGenerate: Boolean get() = !isGenerating && prompt.isNotBlank()
    }

    /** Requests for the screen; each is set back to its default once the screen has handled it. */
    data class UiState(
        val isLoading: Boolean = false,
        /** Bumped for each image action asked for; 0 once handled. */
        val imageActionRequest: Int = 0,
        val imageAction: Pair<ImageMetadata?, ImageAction>? = null,
        val downloadRequested: ImageMetadata? = null,
        val downloadSuccess: Boolean = false,
        val showUpgradePlan: Boolean? = null,
        val error: ErrorBottomSheet? = null,
        val shared: ImageMetadata? = null,
        val shareRequested: Boolean? = null,
        val banError: ApiError.BanAppError? = null,
    )

    sealed interface GenerateImageEvent {
        /** A reference image picked for the prompt (null: the picker returned nothing). */
        data class ImageSelected(val image: ImageMetadata?) : GenerateImageEvent
        data object DownloadClicked : GenerateImageEvent
        data object ShareSocialClicked : GenerateImageEvent
        data object PaletteClicked : GenerateImageEvent
        data class ApplyTemplate(val template: Template) : GenerateImageEvent
        data class ImageIndexSelected(val index: Int) : GenerateImageEvent
        data class ImageAction(val image: ImageMetadata, val action: ImageGeneratorFragmentViewModel.ImageAction) : GenerateImageEvent
        data class WrapperChanged(val wrapper: ImageGeneratorWrapperView) : GenerateImageEvent
        data class PromptChanged(val prompt: String) : GenerateImageEvent
    }

    sealed interface Action {
        data class OnDimensionSelected(val aspectRatio: AspectRatioItem) : Action
        data object DELETE : Action
        data class OnImageAction(val image: ImageMetadata, val action: ImageAction) : Action
    }

    /** Holds the results state; read as stateHolder.flow.value. */
    class StateHolder {
        val flow = MutableStateFlow(GenerateImageState())
    }

    val mutableUiState = MutableStateFlow(UiState())
    val uiState: MutableStateFlow<UiState> get() = mutableUiState

    val stateHolder = StateHolder()
    val state: StateFlow<GenerateImageState> get() = stateHolder.flow

    var wrapper: ImageGeneratorWrapperView = ImageGeneratorWrapperView.EMPTY
        private set

    /** Characters (loras) can be mentioned only when the chosen mode takes lora references. */
    fun isLoraEnabled(): Boolean = wrapper.references?.usesLora == true

    /** Products can be mentioned only when the chosen mode accepts product references. */
    fun isProductsEnabled(): Boolean = wrapper.references?.hasType("product") == true

    fun onEvent(event: GenerateImageEvent) = send(event)

    fun send(event: GenerateImageEvent) {
        when (event) {
            is GenerateImageEvent.ImageSelected -> {
                val image = event.image ?: return
                val references = wrapper.references ?: return
                wrapper = wrapper.copy(references = references.copy(images = references.images + image))
            }
            is GenerateImageEvent.DownloadClicked ->
                mutableUiState.update { it.copy(downloadRequested = stateHolder.flow.value.selectedItem) }
            is GenerateImageEvent.ShareSocialClicked -> {
                val image = stateHolder.flow.value.selectedItem ?: return
                mutableUiState.update { it.copy(shared = image, shareRequested = true) }
            }
            is GenerateImageEvent.PaletteClicked -> wrapper = wrapper.copy(colorPalette = null)
            is GenerateImageEvent.ApplyTemplate -> {
                val prompt = event.template.description
                wrapper = wrapper.copy(promptView = wrapper.promptView.copy(prompt = prompt))
                stateHolder.flow.update { it.copy(prompt = prompt) }
            }
            is GenerateImageEvent.ImageIndexSelected -> stateHolder.flow.update { it.copy(selectedIndex = event.index) }
            is GenerateImageEvent.ImageAction -> requestImageAction(event.image, event.action)
            is GenerateImageEvent.WrapperChanged -> wrapper = event.wrapper
            is GenerateImageEvent.PromptChanged -> {
                wrapper = wrapper.copy(promptView = wrapper.promptView.copy(prompt = event.prompt))
                stateHolder.flow.update { it.copy(prompt = event.prompt) }
            }
        }
    }

    fun dispatch(action: Action) {
        when (action) {
            is Action.OnDimensionSelected -> wrapper = wrapper.copy(aspectRatio = action.aspectRatio)
            is Action.DELETE -> stateHolder.flow.update { s ->
                val images = s.images.filterIndexed { i, _ -> i != s.selectedIndex }
                s.copy(images = images, selectedIndex = s.selectedIndex.coerceAtMost((images.size - 1).coerceAtLeast(0)))
            }
            is Action.OnImageAction -> requestImageAction(action.image, action.action)
        }
    }

    private fun requestImageAction(image: ImageMetadata, action: ImageAction) {
        mutableUiState.update { it.copy(imageAction = image to action, imageActionRequest = it.imageActionRequest + 1) }
    }

    /** Starts a generation from the current prompt and options; a blank prompt or a running generation starts nothing. */
    fun generateImage() {
        val results = stateHolder.flow.value
        if (!results.canGenerate) return
        val options = wrapper
        stateHolder.flow.update { it.copy(isGenerating = true) }
        mutableUiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val started = repository.generateImage(
                results.prompt.trim(), options.aiMode?.mode ?: "auto", options.counterView?.let { it.amount ?: it.defaultAmount } ?: 1, null, null,
                options.aspectRatio?.ratio, null, null, null, options.folderView?.reference ?: "",
            )
            val images = when (started) {
                is Result2.Success -> started.value.requestTokens.orEmpty().mapIndexedNotNull { index, jobId -> pollJob(jobId, index) }
                is Result2.Failure -> { fail(started.error); emptyList() }
            }
            stateHolder.flow.update { it.copy(isGenerating = false, images = images, selectedIndex = 0) }
            mutableUiState.update { it.copy(isLoading = false) }
        }
    }

    /** Polls one job until it leaves the pending states; a failed job or call is reported and gives no image. */
    private suspend fun pollJob(jobId: String, index: Int): ImageGeneratedItem? {
        while (true) {
            when (val status = repository.fetchImageDetails(jobId)) {
                is Result2.Failure -> { fail(status.error); return null }
                is Result2.Success -> when (status.value.status) {
                    "completed" -> return status.value.data?.creation?.url?.let { ImageGeneratedItem(imageUrl = it, index = index) }
                    "failed", "error" -> { fail(ApiError.MessageError(status.value.error.orEmpty())); return null }
                }
            }
            delay(POLL_INTERVAL_MS)
        }
    }

    private fun fail(error: ApiError) {
        when (error) {
            is ApiError.BanAppError -> mutableUiState.update { it.copy(banError = error) }
            is ApiError.InsufficientCreditsError -> mutableUiState.update { it.copy(showUpgradePlan = true) }
            else -> Unit
        }
    }

    private companion object {
        const val POLL_INTERVAL_MS = 2000L
    }
}
