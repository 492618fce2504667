/*
 * Calls startUserSession with null and returns whatever that call produces.
 */
package unnamed

class StartUserSessionContinuation(
    private val analytics: DoCompleteSignUpUseCase
) {
    suspend fun invokeSuspend(): Any? = analytics.startUserSession(null)
}
