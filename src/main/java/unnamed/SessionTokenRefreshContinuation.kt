/*
 * Suspension state for interceptor.safelyEndUserSession. On resume it stores the result, sets the
 * top bit of label, and re-enters that method with itself.
 */
package unnamed

class SessionTokenRefreshContinuation(
    val interceptor: SessionTokenRefreshInterceptor,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var label = 0

    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return interceptor.safelyEndUserSession(this)
    }
}
