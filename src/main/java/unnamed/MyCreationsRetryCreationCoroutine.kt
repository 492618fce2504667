package unnamed

import com.daltarel.freepik.features.lora.presentation.model.LoraView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

/** Loads generator data and republishes an existing [CreationView] through the relevant generation screen. */
internal suspend fun MyCreationsViewModel.retryCreation(creation: CreationView) {
    try {
        // Video creations are rebuilt from the video model catalogue; any other gallery type goes
        // through the image generator path.
        if (creation.galleryType == CreationType.Video) {
            val resultModel = buildVideoRecreateConfig(creation, videoAiModelsUseCase, resultAssembler)
            _uiState.update { it.copy(navigateToVideoGenerator = resultModel) }
        } else {
            val resultModel = buildImageRecreateConfig(creation, userProfileLoader, frameHolder, requestBuilder)
            _uiState.update { it.copy(navigateToImageGenerator = resultModel) }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // This catches only thrown exceptions; Failure results never reach it. A missing message
        // becomes an empty string.
        _uiState.update { it.copy(error = ApiError.MessageError(e.message.orEmpty())) }
    }
}

/** The video generator's options for [creation], from the video model catalogue. */
internal suspend fun buildVideoRecreateConfig(
    creation: CreationView,
    videoAiModelsUseCase: GetVideoAiModelsUseCase,
    resultAssembler: ResultAssembler,
): CreationDetails {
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
    return resultAssembler.buildResult(
        creation.toDomainModel(),
        videoAiModelResponse,
        aspectRatioList,
        cameraMotionList,
        styleList,
        resolutionList,
        false
    )
}

/** The image generator's options for [creation], from the model families and the custom models. */
internal suspend fun buildImageRecreateConfig(
    creation: CreationView,
    userProfileLoader: UserProfileLoader,
    catalog: TextToImageRepositoryImpl,
    requestBuilder: GenerationRequestBuilder,
    isPreset: Boolean = false,
): ImageGeneratorWrapperView {
    val imageModelList = when (val result = userProfileLoader.loadUserProfile()) {
        is Result2.Success -> result.value
        is Result2.Failure -> emptyList()
    }
    // The generator's custom models come in one call: styles, effects, characters (the
    // LoRAs) and products. Unlike the profile list, a failed lookup gives no effects (null)
    // and empty style, character and product lists.
    val customModels = when (val result = catalog.fetchCustomModels()) {
        is Result2.Success -> result.value
        is Result2.Failure -> null
    }
    val filterList = customModels?.styles.orEmpty().map {
        GenerationSettings(id = it.id, title = it.name, imageUrl = it.previewUrl, isPremium = it.isPremium, isLora = true, isMine = it.isOwned)
    }
    val effectsList = customModels?.effects?.map {
        EffectView(id = it.id.toString(), category = it.type, name = it.name, label = it.name, type = it.type, url = it.previewUrl, premium = it.isPremium)
    }
    val lorasList = customModels?.characters.orEmpty().map { it.toRecreateLoraView() }
    val defaultLorasList = ArrayList(customModels?.products.orEmpty().map { it.toRecreateLoraView() })
    return requestBuilder.assembleDetails(
        creation.toDomainModel(),
        imageModelList,
        filterList,
        effectsList,
        lorasList,
        defaultLorasList,
        isPreset
    )
}

/** A custom model as the generator's LoRA row (the order of LoraView's secondary constructor). */
private fun LoraModel.toRecreateLoraView(): LoraView =
    LoraView(id, name, previewUrl, isPremium, type, isFavorited, isFeatured, strength, isPublic, modes, isOwned, isTraining)
