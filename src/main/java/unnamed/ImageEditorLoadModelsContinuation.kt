package unnamed

import kotlinx.coroutines.flow.update

private suspend fun ImageEditorFragmentViewModel.loadModels() {
    // Cargar los modelos desde el datasource
    when (val result = remoteConfig.source.getModels()) {
        is Result.Success -> {
            @Suppress("UNCHECKED_CAST")
            val models = result.value as List<ImageModel>
            allImageStyles = models

            // A saved background wins over the first model. numImages is clamped to 1..maxImages,
            // or pinned to 1 when no model exists.
            uiState.update {
                // Determinar el modelo a usar: el guardado o el primero disponible
                val targetModels =
                    it.background ?: models.firstOrNull()

                it.copy(
                    background = targetModels,
                    numImages = it.numImages.coerceIn(1, targetModels?.maxImages ?: 1),
                    resolution = targetModels?.resolveDefaultResolution(),
                )
            }

            // Después de cargar los modelos, cargar los presets
            fetchPresetItems()
        }
        is Result.Failure -> {
            // On failure, models and state stay as they were and presets are not fetched.
            hasPendingChanges = false
        }
    }
}
