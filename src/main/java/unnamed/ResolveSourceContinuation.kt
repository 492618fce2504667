/*
 * Calls resolveSource on the use case with both arguments null and returns its result as Any?.
 */
package unnamed

/**
 * Resumes [ExtractVideoThumbnailsUseCase.resolveSource].
 */
class ResolveSourceContinuation(
    private val useCase: ExtractVideoThumbnailsUseCase
) {

    suspend fun invokeSuspend(): Any? {
        return useCase.resolveSource(null, null)
    }
}
