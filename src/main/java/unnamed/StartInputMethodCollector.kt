package unnamed

/**
 * Observa los interceptores encadenados e inicia el método de entrada con el
 * último de ellos; el flujo nunca debe terminar.
 */
class StartInputMethodCollector(
    private val holder: ThrowingHolder,
    private val request: InputRequest,
    private val parentSession: InputSession,
) {

    suspend fun run(): Nothing {
        FlowSources.observe(SharedLambda(holder, 27.toByte())).collectEach { interceptor: InputInterceptor ->
            interceptor.startInputMethod(request, parentSession)
        }

        // This is reached only if the flow completes. error throws IllegalStateException, which
        // satisfies the Nothing return type.
        error("Interceptors flow should never terminate.")
    }
}
