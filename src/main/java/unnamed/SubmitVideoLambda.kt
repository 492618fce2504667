package unnamed

class SubmitVideoLambda(
    private val repository: VideoModifierRepositoryImpl,
    private val input: VideoModifierInput,
    private val source: ResolvedSource
) {
    suspend operator fun invoke(): ResultWrapper<String> {
        // Both trim bounds pass as null when no trim is set.
        val result = repository.featureSource.requestBatchEdit(
            input.resolution,
            input.prompt,
            source.family,
            source.videoUrl,
            input.targetedAspectRatio,
            input.folderReference,
            source.originalVideoId,
            input.modelSlug,
            input.trim?.startSeconds,
            input.trim?.endSeconds,
            input.references
        )

        // Only a successful request is saved locally, keyed by the returned job id. A failure is
        // returned unchanged.
        if (result is ResultWrapper.Success) {
            val creation = SfxItem(
                jobId = result.value,
                prompt = input.prompt,
            )
            (repository.mediaStore.delegate as SfxRepository).saveModel(creation)
        }

        return result
    }
}
