package unnamed

import kotlinx.coroutines.coroutineScope

class GetVideoAiModelsUseCase(
    private val repository: VideoGenerationApiDataSource,
    private val resources: ResourceProvider,
) {

    /**
     * Fetches video AI models and picks a default model:
     * 1. The first model of the first auto mode, if there is one.
     * 2. Otherwise, a random model of the first mode that is not auto.
     * Auto modes then get only the default model; the other modes keep their
     * models with the defaults cleared. Without a default model the result is
     * an empty list.
     */

    suspend fun getVideoAiModels(): Result2<List<VideoGenMode>> {
        val apiResult = coroutineScope { fetchAiModels(repository, resources) }

        if (apiResult is ResultWrapper.Failure) {
            return Result2.Failure(apiResult.value)
        }

        val models = (apiResult as ResultWrapper.Success).data

        // An auto mode's first model takes priority; otherwise random() means repeated calls can
        // choose different defaults.
        val defaultModel = models.firstOrNull { it.isAutoMode }?.models?.firstOrNull()
            ?: models.firstOrNull { !it.isAutoMode }?.models?.randomOrNull()

        if(defaultModel == null) {
            return Result2.Success(emptyList())
        }

        // Auto modes get only the default model; the other modes' models have their defaults cleared.
        val restructuredModel = models.map { response ->
            if (response.isAutoMode) {
                // Every auto mode gets the same single default model, even when it was picked from
                // a non-auto mode.
                response.copy(models = listOf(defaultModel))
            } else {
                response.copy(
                    models = response.models?.map { model ->
                        model.copy(defaults = null)
                    }
                )
            }
        }

        return Result2.Success(restructuredModel)
    }
}
