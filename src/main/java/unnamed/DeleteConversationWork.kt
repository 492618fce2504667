/*
 * Calls the retryable source with the owner id (the first value the data source's flow emits, as
 * an Int) and the conversation id. Any thrown exception becomes a Failure mapped by ErrorMapper.
 */
package unnamed

import kotlinx.coroutines.flow.first

/**
 * Deletes a video modifier history conversation.
 */
class DeleteConversationWork(
    private val repository: VideoModifierHistoryRepositoryImpl,
    private val conversationId: String
) {
    suspend operator fun invoke(): Result<Unit, ApiError> {
        return try {
            repository.retryableSource.fetchSecond(
                repository.dataSource.observeOwnerId().first().toInt(),
                conversationId
            )
            Result.Success(Unit)
        } catch (exception: Exception) {
            Result.Failure(ErrorMapper.mapThrowable(exception))
        }
    }
}
