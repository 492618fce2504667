/*
 * Sends a batch edit request built from the input and the resolved source. On success it saves a
 * MediaGenerationJob that holds the returned job id and the prompt. It returns the request's
 * result unchanged in both cases.
 */
package unnamed

class SubmitVideoLambda(
    private val repository: VideoModifierRepositoryImpl,
    private val input: VideoModifierInput,
    private val source: VideoModifierRepositoryImpl.ResolvedSource
) {
    suspend operator fun invoke(): ResultWrapper<String> {
        // Both trim bounds pass as null when no trim is set.
        // In the order VideoEditRepositoryImpl.requestBatchEdit takes them.
        @Suppress("UNCHECKED_CAST")
        val result = repository.featureSource.requestBatchEdit(
            input.modelSlug,
            input.prompt,
            source.videoUrl,
            source.family,
            input.resolution,
            input.targetedAspectRatio,
            source.originalVideoId,
            input.folderReference,
            input.trim?.startSeconds,
            input.trim?.endSeconds,
            input.references
        ) as ResultWrapper<String>

        // A failure skips the save and goes straight back to the caller.
        if (result is ResultWrapper.Success) {
            // The job id is the success value, the string the edit request returned.
            val creation = MediaGenerationJob(
                jobId = result.value,
                prompt = input.prompt,
            )
            (repository.mediaStore.delegate as EditModelRepository).saveModel(creation)
        }

        return result
    }
}
