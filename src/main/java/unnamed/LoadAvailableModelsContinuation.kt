/*
 * Loads the video models and puts them into the UI state as selectable items. Each model is mapped
 * to a VideoEditModelItem, and then a default model and a resolution are chosen. The state is
 * updated in one step, and the coin price is recomputed afterwards. On failure the state is left
 * exactly as it was.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun VideoGenerationViewModel.loadAvailableModels() {
    when (val result = videoModelsSource.handle()) {
        is Result2.Success -> {
            // A null resolution list stays null. Every resolution starts with isSelected false,
            // even the one chosen below.
            val carouselVideos = result.value.map { model ->
                VideoEditModelItem(
                    id = model.id,
                    modelName = model.model,
                    name = model.name,
                    creditsPerSecond = model.creditsPerSecond,
                    resolutions = model.resolutions?.map { res ->
                        VideoEditResolutionItem(
                            resolution = res.resolution,
                            creditsPerSecond = res.creditsPerSecond,
                            isSelected = false,
                        )
                    },
                    isDefaultSelected = model.isDefault,
                    minAllowedSeconds = model.minAllowedSeconds,
                    maxAllowedSeconds = model.maxAllowedSeconds,
                    maxPromptLength = model.maxPromptLength,
                    isAuto = VideoGenerationViewModel.AutoModelMatcher.isAutoModel(model.id, model.model, model.name),
                )
            }

            // For models [A, B(default), C], B is chosen. If none is marked default, A is chosen,
            // and an empty list gives null.
            val selectedModel = carouselVideos.firstOrNull { it.isDefaultSelected } ?: carouselVideos.firstOrNull()
            // Models, model and resolution change together, so the state never holds a selection
            // from an older model list.
            _uiState.update {
                it.copy(
                    availableModels = carouselVideos,
                    selectedModel = selectedModel,
                    selectedResolution = selectedModel?.resolutions?.firstOrNull(),
                )
            }
            // This runs after the update, so the price reads the newly selected model and
            // resolution.
            updateCoinsPrice()
        }

        is Result2.Failure -> {
            // Failed to load models
        }
    }
}
