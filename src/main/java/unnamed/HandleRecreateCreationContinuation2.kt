package unnamed

import kotlinx.coroutines.flow.update

/**
 * Builds a recreate config for the current creation and publishes it in the UI state. Every exit
 * path, including errors, sets isLoading back to false.
 */
internal suspend fun CreationDetailViewModel.handleRecreateCreation() {
    try {
        uiState.update { state ->
            state.copy(isLoading = true)
        }
        val creation = this.creation
        // Without a creation, report the error and stop before calling the use case.
        if (creation == null) {
            uiState.update { state ->
                state.copy(error = "creation_not_available", isLoading = false)
            }
            return
        }
        // A failed use case call is not treated as an error. It yields an empty list, so the
        // config is still built, just with empty ratio, motion, quality and style lists.
        val modes = when (val result = recreateCreationUseCase.getVideoAiModels()) {
            is Result2.Success -> result.value
            else -> emptyList()
        }
        val models = modes.flatMap { it.models.orEmpty() }
        // Ratios are deduplicated by ratio, motions by name, and qualities and styles by value. In
        // each case the first occurrence is kept.
        val recreateConfig = recreateConfigBuilder.buildResult(
            creation,
            modes,
            models.flatMap { it.aspectRatio }.distinctBy { it.ratio },
            models.flatMap { it.cameraMotion }.distinctBy { it.name },
            models.mapNotNull { it.style }.flatten().distinct(),
            models.flatMap { it.resolution }.distinct(),
            true
        )
        uiState.update { state ->
            state.copy(recreateConfig = recreateConfig, isLoading = false)
        }
    } catch (e: Exception) {
        // Any exception thrown inside the try, including one from the builder, ends loading with
        // its message or a fallback key.
        uiState.update { state ->
            state.copy(error = e.message ?: "error_recreating", isLoading = false)
        }
    }
}
