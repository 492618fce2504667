package unnamed

class CreationResolver(
    val resolve: ResultAssembler,
    val repository: GetVideoAiModelsUseCase,
) {

    suspend fun resolveCreation(creation: CreationView): Any? {
        val dto = CreationDto(
            creationId = creation.creationId,
            api = creation.api,
            model = creation.model,
            prompt = creation.prompt,
            preview = creation.preview,
            url = creation.preview,
            identifier = creation.identifier,
            width = creation.width,
            height = creation.height,
            tool = creation.tool,
            style = creation.style,
            title = creation.title,
            createdAt = creation.createdAt,
            modifiers = creation.modifiers,
            aspectRatio = creation.aspectRatio,
            tags = creation.tags,
            references = creation.references,
            status = creation.status,
            isPublic = creation.isPublic,
            fps = creation.fps,
            settings = creation.settings,
            collectionReference = creation.collectionReference,
            visibility = creation.visibility,
            resolution = creation.resolution,
        )

        // A failed model lookup is not fatal. It becomes an empty list, so the creation still
        // assembles with no model options.
        val groups = when (val result = repository.getVideoAiModels()) {
            is ResultWrapper.Failure -> emptyList()
            is ResultWrapper.Success -> result.value
        }

        // Groups whose models are null add nothing.
        val models = groups.flatMap { it.models.orEmpty() }

        val aspectRatios = models
            .flatMap { it.imageReferences }
            .distinctBy { it.ratio }

        val audios = models
            .flatMap { it.audioReferences }
            .distinctBy { it.id }

        val slugs: List<String> = models
            .flatMap { it.slugs }
            .distinct()

        // Models without a variant group are skipped, and the remaining groups are flattened and
        // deduplicated.
        val variants = models
            .mapNotNull { it.variantGroup }
            .flatten()
            .distinct()

        return resolve.assemble(
            dto = dto,
            groups = groups,
            aspectRatios = aspectRatios,
            audios = audios,
            variants = variants,
            slugs = slugs,
            hasPendingJobs = false,
        )
    }
}
