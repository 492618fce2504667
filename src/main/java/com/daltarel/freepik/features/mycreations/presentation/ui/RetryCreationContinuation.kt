/*
 * Rebuilds a creation's form for a retry by fetching option lists, passing them with the
 * creation's saved parameters to a form builder, and writing the result into uiState. Video
 * creations fill videoForm and all others fill imageForm. Failed Outcomes become empty lists or
 * nulls, so only thrown exceptions reach the error state.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import unnamed.AppError
import unnamed.Creation
import unnamed.CreationMediaType
import unnamed.Outcome

/**
 * Reloads the generation options for [creation] and restores its form in the UI state.
 * Any failure is reported as an error in the UI state.
 */
internal suspend fun ProjectsHomeViewModel.retryCreation(creation: Creation) {
    try {
        // Any media type other than Video takes the image branch.
        val isVideo = creation.mediaType == CreationMediaType.Video
        if (isVideo) {
            val models = when (val result = getVideoModelsUseCase.getVideoModels()) {
                is Outcome.Success -> result.value
                is Outcome.Failure -> emptyList()
            }
            // Modes are pooled across all models, and a model with null modes adds nothing.
            val modes = models.flatMap { it.modes ?: emptyList() }
            // Aspect ratios and durations are deduplicated by id, so only the first entry seen for
            // an id is kept, while resolutions and tags use plain equality.
            val aspectRatios = modes.flatMap { it.aspectRatios }.distinctBy { it.id }
            val durations = modes.flatMap { it.durations }.distinctBy { it.id }
            val resolutions = modes.flatMap { it.resolutions }.distinct()
            val tags = modes.mapNotNull { it.tags }.flatten().distinct()

            // The trailing false is passed by position, and its meaning lies in the builder.
            val videoForm = videoFormBuilder.build(
                creation.parameters(),
                models,
                aspectRatios,
                durations,
                tags,
                resolutions,
                false,
            )
            uiState.update { it.copy(videoForm = videoForm) }
        } else {
            val models = when (val result = getImageModelsUseCase.getImageModels()) {
                is Outcome.Success -> result.value
                is Outcome.Failure -> emptyList()
            }
            // Unlike models, a failed or null styles result gives null rather than an empty list,
            // and colors and both lora lists work the same way.
            val styles = when (val result = getStylesUseCase.repository.getStyles()) {
                is Outcome.Success -> result.value?.map { styleMapper.toStyleView(it) }
                is Outcome.Failure -> null
            }
            val colors = when (val result = getColorsUseCase.getColors()) {
                is Outcome.Success -> result.value?.map { styleMapper.toColorView(it) }
                is Outcome.Failure -> null
            }
            val styleLoras = when (val result = getStyleLorasUseCase.repository.getStyleLoras()) {
                is Outcome.Success -> result.value?.map { loraMapper.toLoraView(it) }
                is Outcome.Failure -> null
            }
            val characterLoras = when (val result = getCharacterLorasUseCase.repository.getCharacterLoras()) {
                is Outcome.Success -> result.value?.map { loraMapper.toLoraView(it) }
                is Outcome.Failure -> null
            }

            val imageForm = imageFormBuilder.build(
                creation.parameters(),
                models,
                styles,
                colors,
                styleLoras,
                characterLoras,
                false,
            )
            uiState.update { it.copy(imageForm = imageForm) }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that a cancelled coroutine is not shown as a UI error.
        throw e
    } catch (e: Exception) {
        // A null exception message becomes an empty string.
        uiState.update { it.copy(error = ApiError.Generic(e.message.orEmpty())) }
    }
}
