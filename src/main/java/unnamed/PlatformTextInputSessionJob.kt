/*
 * Collects the interceptor flow with collectLatest, so each newly emitted interceptor cancels the
 * previous one's input session and starts its own; the method never returns normally.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest

class PlatformTextInputSessionJob(
    private val chainedInterceptor: ChainedPlatformTextInputInterceptor,
    private val request: TextInputRequest,
    private val parentSession: ParentSession,
) {
    suspend fun startInputMethod(): Nothing {
        val interceptorsFlow = observeFlow(DeleteCreationCoroutine(chainedInterceptor))
        interceptorsFlow.collectLatest { interceptor ->
            interceptor.startInputMethod(request, parentSession)
            throwUnreachable()
        }
        throwIllegalState("Interceptors flow should never terminate.")
    }
}
