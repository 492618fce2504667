/*
 * Runs FindHdRenderOfDraftUseCase.invoke with null and returns its result.
 */
package unnamed

class FindHdRenderContinuation(
    private val instance: FindHdRenderOfDraftUseCase
) {
    suspend fun invokeSuspend(): Any? = instance.invoke(null)
}
