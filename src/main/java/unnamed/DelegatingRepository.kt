/*
 * Adapts an UploadRepository to TaskRepository by forwarding submit to sendChunk and fetchResult
 * to fetchState, returning their results unchanged.
 */
package unnamed

class DelegatingRepository(
    private val delegate: UploadRepository,
) : TaskRepository {

    override suspend fun submit(): Result<Unit, ApiError> {
        return delegate.sendChunk()
    }

    override suspend fun fetchResult(taskId: TaskId): Result<VideoEntity?, ApiError> {
        return delegate.fetchState(taskId)
    }
}
