package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VideoGeneratorViewModel(
    val resources: ResourceProvider,
    val configureAiModels: ConfigureAiModelsUseCase,
) : BaseViewModel() {

    /**
     * Must be assigned before any method here reads it, or access throws.
     */
    lateinit var state: GenerationState
    val uiState = MutableStateFlow(UiState())

    var referenceImages: List<AiModel>? = null
    var ensureModelsJob: Job? = null
    var constraintsJob: Job? = null

    var aiModels: List<ImageMetadata> = emptyList()
    var aiModelReferences: List<Author> = emptyList()
    var aiModelOptions: List<ReferenceEntry> = emptyList()

    val videoRefSources = LinkedHashMap<String, VideoRefSource>()
    val modeUris = LinkedHashMap<String, Uri>()
    val sourceVideoInfos = LinkedHashMap<String, SourceVideoInfo>()
    var activeSourceCount: Int = 0




    data class VideoRefSource(
        val originalUri: Uri,
        val durationMs: Long,
        val trim: TrimRange?,
    )

    data class SourceVideoInfo(
        val durationMs: Long,
        val width: Int,
        val height: Int,
    )




    /**
     * Returns null when no limit applies, including when audioSettings or its length is null.
     */
    fun getMaxDuration(audioSettings: AudioSettings?): Int? {
        val lengthValue = audioSettings?.length?.value?.toInt()
        /**
         * The limit applies only when settings are ready and the state is not editable; a length
         * of 8.9 gives 8, since toInt truncates.
         */
        val shouldBlock = ShotRequestRules.isSettingsReady(audioSettings) && !isEditable()
        return if (shouldBlock) lengthValue else null
    }



    fun resetState() {
        state = state.copy(
            isShotConfigVisible = state.chatMapper.isMultishot()
        )
    }







    /**
     * Returns without any change, video maps included, when there is no metadata.
     */
    fun removeReferenceImage(identifier: String) {
        val metadata = state.chatMapper.inputs.metadata ?: return
        val removedMetadata = metadata.images.firstOrNull { it.getIdentifier() == identifier }
        val filteredImages = metadata.images.filter { it.getIdentifier() != identifier }
        val filteredReferences = metadata.imageReferences.filter { !isSameSource(it, identifier, removedMetadata) }
        // References are renumbered starting at 1 after the removal
        val reindexedReferences = filteredReferences.mapIndexed { newIndex, ref ->
            val tag = mediaTag(ref)
            // For keys 1, 2, 3 with 2 removed, the remaining references become 1 and 2, each
            // keeping its media tag.
            ref.copy(key = (newIndex + 1).toReferenceKey(tag))
        }

        val newMetadata = metadata.copy(images = filteredImages, imageReferences = reindexedReferences)
        state = state.copy(
            chatMapper = state.chatMapper.copy(
                inputs = state.chatMapper.inputs.copy(metadata = newMetadata)
            )
        )

        // Video data for the same identifier is dropped together with the image.
        videoRefSources.remove(identifier)
        sourceVideoInfos.remove(identifier)
    }



    fun refreshAiModelLists() {
        val metadata = state.chatMapper.inputs.metadata

        // Null metadata empties all three lists.
        aiModels = metadata?.images ?: emptyList()
        aiModelReferences = metadata?.imageReferences ?: emptyList()
        aiModelOptions = metadata?.audioReferences ?: emptyList()
    }






    /**
     * In multishot mode an empty string is returned when there is no current shot.
     */
    fun getPrompt(): String = with(state.chatMapper) {
        if (this.isMultishot()) {
            this.currentShot()?.prompt ?: ""
        } else {
            this.promptInput.text
        }
    }

    fun updatePromptText() {
        val prompt = getPrompt()
        uiState.update {
            it.copy(promptText = prompt)
        }
    }








    fun decrementPendingRequests() {
        // Clamped so an extra decrement leaves the count at 0 instead of going negative.
        activeSourceCount = (activeSourceCount - 1).coerceAtLeast(0)
    }





    fun ensureAiModelsConfiguration() {
        // Cancelling first means only the latest call keeps writing to state and uiState.
        ensureModelsJob?.cancel()

        ensureModelsJob = viewModelScope.launch {
            // Without reference images only an error is shown; no configuration runs.
            if (referenceImages == null) {
                uiState.update {
                    it.copy(error = resources.resolveString(R.string.video_models_error))
                }
                return@launch
            }

            val isSwapVideoMode = isEditable()
            // Outside edit mode configuration is skipped and the loading flag is never set.
            if (!isSwapVideoMode) {
                simulateGeneration()
                prepareVideoOptions()
                return@launch
            }

            uiState.update { it.copy(isLoading = true) }

            val imageResult = processImages(state)
            val processedState = imageResult.getOrNull() ?: state
            if (imageResult is Outcome.Success) {
                state = processedState
            }

            val chatMapper = state.chatMapper
            val startFrame = chatMapper.startFrame
            val endFrame = chatMapper.endFrame
            // Uses processedState, which is the current state whenever image processing did not
            // succeed.
            val ratio = configureAiModels.configure(processedState, referenceImages!!)

            // These inputs are read before state is replaced by the configured result below, so
            // they can be written back afterwards.
            val currentParams = state.chatMapper
            val metadata = currentParams.inputs.metadata
            val images = metadata?.images ?: emptyList()
            val imageReferences = metadata?.imageReferences ?: emptyList()
            val audioReferences = metadata?.audioReferences ?: emptyList()
            val videoReferences = metadata?.videoReferences ?: emptyList()
            val videoElements = metadata?.videoElements ?: emptyList()
            val promptMode = currentParams.mode
            val shotCount = currentParams.shots
            val audio = currentParams.audio

            state = ratio.first
            referenceImages = ratio.second

            // Keep the multishot setup that was active before the models were applied
            if (promptMode == VideoParamsMode.MULTISHOT) {
                state = state.copy(
                    chatMapper = state.chatMapper.copy(
                        mode = promptMode,
                        shots = shotCount,
                        audio = audio
                    ),
                    isShotConfigVisible = true
                )
            }

            // Frames read before configuring are put back; the end frame only when its url is
            // non-empty, otherwise the configured one stays.
            if (isEditable()) {
                state = state.copy(
                    chatMapper = state.chatMapper.copy(
                        startFrame = startFrame ?: state.chatMapper.startFrame,
                        endFrame = endFrame.takeIf { it.url.isNotEmpty() } ?: state.chatMapper.endFrame
                    )
                )
            }

            // An empty job is launched when none exists, so the join below always has a job to
            // wait on.
            if (constraintsJob == null) {
                constraintsJob = viewModelScope.launch { }
            }

            // checkPromptModeConstraints runs only after any pending constraints job has finished.
            constraintsJob!!.join()
            checkPromptModeConstraints()

            // The earlier inputs are restored only when at least one list was non-empty; otherwise
            // the configured metadata is kept.
            if (images.isNotEmpty() || imageReferences.isNotEmpty() || audioReferences.isNotEmpty() || videoReferences.isNotEmpty() || videoElements.isNotEmpty()) {
                val baseInput = state.chatMapper.inputs.metadata ?: ImageInputMetadata()
                state = state.copy(
                    chatMapper = state.chatMapper.copy(
                        inputs = state.chatMapper.inputs.copy(
                            metadata = baseInput.copy(
                                images = images,
                                imageReferences = imageReferences,
                                audioReferences = audioReferences,
                                videoReferences = videoReferences,
                                videoElements = videoElements
                            )
                        )
                    )
                )
            }

            simulateGeneration()
            prepareVideoOptions()
            uiState.update { it.copy(isLoading = false) }
        }
    }



    /**
     * Preference order: an input named "reference", then "upload", then the first other enabled
     * image input; start and end frame inputs never qualify. Null when no model is selected.
     */
    fun findReferenceImageName(): String? = state.selection.model?.let { input ->
        val imageRefs = input.inputs.filter { it.isEnabled && it.type == "image" && it.name != "startFrame" && it.name != "endFrame" }
        imageRefs.firstOrNull { it.name == "reference" }?.name
            ?: imageRefs.firstOrNull { it.name == "upload" }?.name
            ?: imageRefs.firstOrNull()?.name
    }






    fun formatImageReferenceError(error: ImageReferenceError): String = when (error) {
        is ImageReferenceError.Adjusted -> resources.resolveString(R.string.image_reference_was_adjusted)
        is ImageReferenceError.TooSmall -> resources.getString(R.string.image_reference_too_small, error.minWidth, error.minHeight)
        is ImageReferenceError.FileTooLarge -> resources.getString(R.string.image_reference_file_too_large, formatSizeMb(error.fileSize), formatSizeMb(error.maxSize))
        is ImageReferenceError.AspectRatio -> resources.getString(R.string.image_reference_aspect_ratio, String.format("%.2f", error.minRatio ?: 0.0), String.format("%.2f", error.maxRatio ?: 0.0), String.format("%.2f", error.actualRatio))
        is ImageReferenceError.FormatNotAllowed -> resources.getString(R.string.image_reference_format_not_allowed, error.allowedFormats.joinToString(", "), error.format)
        ImageReferenceError.Unreadable -> resources.resolveString(R.string.image_reference_unreadable)
    }


}
