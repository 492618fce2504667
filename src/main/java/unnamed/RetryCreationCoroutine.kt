/*
 * Rebuilds the generator input for an existing creation and puts it into the view model's UI
 * state, so the screen navigates to the matching generator. Video creations load the video model
 * modes and merge every model's options into deduplicated lists. Other creations gather prompt
 * styles, recent images, recent generations, loras and elements, then build an image generation
 * request. Any exception in these steps is turned into a cancelled-error state instead of
 * propagating.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal class RetryCreationCoroutine(
    private val creation: CreationView,
    private val viewModel: FolderContentViewModel,
) {
    suspend fun invokeSuspend() {
        try {
            if (creation.galleryType == CreationType.Video) {
                // If the model fetch fails, the mode list is empty, so the video generator still
                // opens, just with no options.
                val modes = when (val r = viewModel.getVideoAiModelsUseCase.getVideoAiModels()) {
                    is Result2.Success -> r.value
                    is Result2.Failure -> emptyList()
                }
                // Modes whose models are null contribute nothing to the merged lists.
                val allModels = modes.flatMap { it.models ?: emptyList() }
                // Ratios are deduplicated by ratio and motions by name, so two models offering the
                // same ratio give one entry; resolutions and styles are deduplicated by plain
                // equality.
                val data = viewModel.resultAssembler.buildResult(
                    creation        = creation.toDomainModel(),
                    models          = modes,
                    allRatios       = allModels.flatMap { model -> model.aspectRatio }.distinctBy { it.ratio },
                    allMotions      = allModels.flatMap { model -> model.cameraMotion }.distinctBy { it.name },
                    allQualities    = allModels.flatMap { model -> model.resolution }.distinct(),
                    allMotionEffects = allModels.mapNotNull { model -> model.style }.flatten().distinct(),
                    imageToVideoMode = false,
                )
                viewModel.uiState.update {
                    it.copy(navigateToVideoGenerator = data)
                }
            } else {
                val styles = when (val r = viewModel.userProfileLoader.loadUserProfile()) {
                    is Result2.Success -> r.value
                    is Result2.Failure -> emptyList()
                }
                // Unlike styles, which fall back to an empty list, each of these lists is null
                // when its fetch fails.
                val lastImage      = (viewModel.folderSource.repository.loadItems() as? Result2.Success)?.value?.map { it.toFilterModel() }
                val lastGeneration = viewModel.creationsFetcher.fetchCreations().let { if (it is Result2.Success) it.value?.map { c -> c.toCompactModel() } else null }
                val loras          = (viewModel.suspendingCallWrapper.repository.fetchLoras() as? Result2.Success)?.value?.map { l -> l.toView() }
                val elements       = (viewModel.folderHolder.repository.fetchLoraModels() as? Result2.Success)?.value?.map { i -> i.toView() }
                val request = viewModel.generationRequestBuilder.build(
                    creationView       = creation.toDomainModel(),
                    promptStyles       = styles,
                    lastGeneratedImages = lastImage,
                    lastGeneration     = lastGeneration,
                    loras              = loras,
                    elements           = elements,
                    addPromptEnhance   = false,
                )
                viewModel.uiState.update {
                    it.copy(navigateToImageGenerator = request)
                }
            }
        } catch (e: Exception) {
            viewModel.uiState.update {
                // Only the exception's message is kept in the error.
                it.copy(error = ApiError.CancelledError(e.message.orEmpty()))
            }
        }
    }
}
