package unnamed

class CreationResolver(
    val resolve: ResultAssembler,
    val repository: GetVideoAiModelsUseCase,
) {

    /** The video generator settings that recreate [creation]. */
    suspend fun resolveRecreateConfig(creation: Creation): CreationDetails {
        // A failed model lookup is not fatal. It becomes an empty list, so the creation still
        // assembles with no model options.
        val groups = when (val result = repository.getVideoAiModels()) {
            is Result2.Success -> result.value
            else -> emptyList()
        }

        // Groups whose models are null add nothing.
        val models = groups.flatMap { it.models.orEmpty() }

        // Ratios are deduplicated by ratio, motions by name, and resolutions and styles by value.
        val aspectRatios = models
            .flatMap { it.aspectRatio }
            .distinctBy { it.ratio }

        val cameraMotions = models
            .flatMap { it.cameraMotion }
            .distinctBy { it.name }

        val resolutions = models
            .flatMap { it.resolution }
            .distinct()

        // Models without styles are skipped, and the remaining lists are flattened and
        // deduplicated.
        val styles = models
            .mapNotNull { it.style }
            .flatten()
            .distinct()

        return resolve.buildResult(
            creation,
            groups,
            aspectRatios,
            cameraMotions,
            styles,
            resolutions,
            false,
        )
    }
}
