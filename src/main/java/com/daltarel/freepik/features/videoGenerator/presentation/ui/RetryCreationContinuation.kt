/*
 * Turns a gallery creation into the data needed to reopen its generator and publishes that into
 * uiStateFlow. Video creations load the video AI model groups, pool their models' aspect ratios,
 * camera motions, resolutions and styles, and hand these with the creation to the navigator. Image
 * creations get a config from buildImageRecreateConfig instead.
 */
package com.daltarel.freepik.features.videoGenerator.presentation.ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import unnamed.ApiError
import unnamed.CreationView
import unnamed.GalleryType
import unnamed.Result2
import unnamed.buildImageRecreateConfig

/**
 * Any exception other than cancellation from the loads below ends up as an error in UI state and is not rethrown.
 */
internal suspend fun FramePickerHistoryFragmentViewModel.retryCreation(creation: CreationView) {
    try {
        val isVideo = creation.galleryType == GalleryType.Video
        if (isVideo) {
            val videoGenerationMode = galleryRepository.getVideoAiModels()
            // A failed model load is not treated as an error: it yields an empty list, so every
            // derived list is empty and the navigator is still called.
            val listVideoGenerationMode = when (videoGenerationMode) {
                is Result2.Success -> videoGenerationMode.value
                is Result2.Failure -> listOf()
            }
            val listModels = buildList {
                listVideoGenerationMode.forEach {
                    // Modes whose models are null contribute nothing.
                    addAll(it.models.orEmpty())
                }
            }
            // If several models offer the same ratio, only the first entry for it is kept.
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
                    // Models without styles are skipped, and the collected style lists are
                    // flattened before duplicates are dropped.
                    it.style?.let { style -> add(style) }
                }
            }.flatten().distinct()

            val details = videoGeneratorNavigator.buildResult(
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
            // The image generator's models, styles, effects and LoRAs, as the creations list's retry loads them.
            val details = buildImageRecreateConfig(creation, itemSelectionHandler, resourceProvider, analyticsTracker)
            uiStateFlow.update { it.copy(navigateToImageGenerator = details) }
        }
    } catch (error: CancellationException) {
        // Rethrown so cancellation still stops the coroutine rather than showing up as an error.
        throw error
    } catch (error: Exception) {
        // A null message becomes an empty string.
        uiStateFlow.update { it.copy(error = ApiError.MessageError(error.message.orEmpty())) }
    }
}
