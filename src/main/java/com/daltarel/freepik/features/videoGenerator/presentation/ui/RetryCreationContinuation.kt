package com.daltarel.freepik.features.videoGenerator.presentation.ui

import com.daltarel.freepik.features.lora.presentation.model.LoraView
import kotlinx.coroutines.flow.update
import unnamed.AppError
import unnamed.CreationView
import unnamed.GalleryType
import unnamed.Result

/**
 * Any exception from the loads below ends up as an error in UI state and is not rethrown.
 */
private suspend fun FramePickerHistoryFragmentViewModel.retryCreation(creation: CreationView) {
    try {
        val isVideo = creation.galleryType == GalleryType.Video
        if (isVideo) {
            val videoGenerationMode = galleryRepository.getVideoAiModels()
            // A failed model fetch becomes an empty list, so navigation still happens with no
            // model options instead of showing an error.
            val listVideoGenerationMode = when (videoGenerationMode) {
                is Result.Success -> videoGenerationMode.data
                is Result.Failure -> listOf()
            }
            val listModels = buildList {
                listVideoGenerationMode.forEach {
                    addAll(it.models.orEmpty())
                }
            }
            val listAspectRatio = buildList {
                listModels.forEach {
                    addAll(it.aspectRatio)
                }
            }.distinctBy { it.ratio }

            val listCameraMotion = buildList {
                listModels.forEach {
                    addAll(it.cameraMotion)
                }
            }.distinctBy { it.name }

            val listResolution = buildList {
                listModels.forEach {
                    addAll(it.resolution)
                }
            }.distinct()

            val listStyle = buildList {
                listModels.forEach {
                    it.style?.let { style -> add(style) }
                }
            }.flatten().distinct()

            val details = analyticsTracker.buildVideoGeneratorNavigation(
                creation.toDomainModel(),
                listVideoGenerationMode,
                listAspectRatio,
                listCameraMotion,
                listStyle,
                listResolution,
                false,
            )

            uiStateFlow.update { it.copy(navigateToVideoGenerator = details) }
        } else {
            val imageGenerationModels = itemSelectionHandler.loadUserProfile()
            val listImageModels = when (imageGenerationModels) {
                is Result.Success -> imageGenerationModels.data
                is Result.Failure -> listOf()
            }

            val imageStylesResult = imageStylesUseCase.repository.getImageStyles()
            // Unlike the model list, a failed lookup here yields null rather than an empty list.
            val listImageStyles = when (imageStylesResult) {
                is Result.Success -> imageStylesResult.data?.map { imageModelMapper.toImageStyleView(it) }
                is Result.Failure -> null
            }

            val imageEffectsResult = imageEffectsUseCase.getImageEffects()
            val listImageEffects = when (imageEffectsResult) {
                is Result.Success -> imageEffectsResult.data?.map { imageModelMapper.toImageEffectView(it) }
                is Result.Failure -> null
            }

            val loraStylesResult = loraStylesUseCase.repository.getLoraStyles()
            val listLoraStyles: List<LoraView>? = when (loraStylesResult) {
                is Result.Success -> loraStylesResult.data?.map { loraMapper.toLoraView(it) }
                is Result.Failure -> null
            }

            val loraCharactersResult = loraCharactersUseCase.repository.getLoraCharacters()
            val listLoraCharacters: List<LoraView>? = when (loraCharactersResult) {
                is Result.Success -> loraCharactersResult.data?.map { loraMapper.toLoraView(it) }
                is Result.Failure -> null
            }

            val details = imageGeneratorNavigationBuilder.buildImageGeneratorNavigation(
                creation.toDomainModel(),
                listImageModels,
                listImageStyles,
                listImageEffects,
                listLoraStyles,
                listLoraCharacters,
                false,
            )

            uiStateFlow.update { it.copy(navigateToImageGenerator = details) }
        }
    } catch (error: Exception) {
        // A null exception message is passed on as an empty string.
        uiStateFlow.update { it.copy(error = ApiError.MessageError(error.message.orEmpty())) }
    }
}
