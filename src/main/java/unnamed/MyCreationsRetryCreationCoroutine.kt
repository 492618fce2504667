package unnamed

import kotlinx.coroutines.flow.update

/** Loads generator data and republishes an existing [CreationView] through the relevant generation screen. */
internal suspend fun MyCreationsViewModel.retryCreation(creation: CreationView) {
    try {
        // Video creations are rebuilt from the video model catalogue; any other gallery type goes
        // through the image generator path.
        if (creation.galleryType == CreationType.Video) {
            // A failed fetch gives an empty model list, so the result is still built and
            // published, just with no options to pick from.
            val videoAiModelResponse = when (val result = videoAiModelsUseCase.getVideoAiModels()) {
                is Result2.Success -> result.value
                is Result2.Failure -> emptyList()
            }
            val modelsList = videoAiModelResponse.flatMap { it.models ?: listOf() }
            // Options are merged across all models; duplicates collapse by key and the first
            // occurrence wins.
            val aspectRatioList = modelsList.flatMap { it.aspectRatio }.distinctBy { it.ratio }
            val cameraMotionList = modelsList.flatMap { it.cameraMotion }.distinctBy { it.name }
            // Models with no style list are skipped rather than failing.
            val styleList = modelsList.mapNotNull { it.style }.flatten().distinct()
            val resolutionList = modelsList.flatMap { it.resolution }.distinct()
            val resultModel = resultAssembler.buildResult(
                creation.toDomainModel(),
                videoAiModelResponse,
                aspectRatioList,
                cameraMotionList,
                styleList,
                resolutionList,
                false
            )
            _uiState.update { it.copy(navigateToVideoGenerator = resultModel) }
        } else {
            val imageModelList = when (val result = userProfileLoader.loadUserProfile()) {
                is Result2.Success -> result.value
                is Result2.Failure -> emptyList()
            }
            // Unlike the profile list, failed lookups here become null, not empty, and null is
            // passed straight to the builder.
            val filtersResponse = when (val result = filtersFetcher.repository.getFilters()) {
                is Result2.Success -> result.value
                is Result2.Failure -> null
            }
            val filterList = filtersResponse?.map { formatUtils.toFilterModel(it) }
            val effectsResponse = when (val result = effectsFetcher.fetch()) {
                is Result2.Success -> result.value
                is Result2.Failure -> null
            }
            val effectsList = effectsResponse?.map { formatUtils.toCompactModel(it) }
            val lorasResponse = when (val result = loraCallWrapper.repository.getLoras()) {
                is Result2.Success -> result.value
                is Result2.Failure -> null
            }
            val lorasList = lorasResponse?.map { composeUtils.toLoraView(it) }
            val defaultLorasResponse = when (val result = loraFrameHolder.repository.getDefaultLoras()) {
                is Result2.Success -> result.value
                is Result2.Failure -> null
            }
            val defaultLorasList = defaultLorasResponse?.map { composeUtils.toLoraView(it) }
            val resultModel = generationRequestBuilder.assembleDetails(
                creation.toDomainModel(),
                imageModelList,
                filterList,
                effectsList,
                lorasList,
                defaultLorasList,
                false
            )
            _uiState.update { it.copy(navigateToImageGenerator = resultModel) }
        }
    } catch (e: Exception) {
        // This catches only thrown exceptions; Failure results never reach it. A missing message
        // becomes an empty string.
        _uiState.update { it.copy(error = ApiError.MessageError(e.message.orEmpty())) }
    }
}
