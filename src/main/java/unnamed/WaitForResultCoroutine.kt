package unnamed

/**
 * Suspends until the capture result of [resultListener] is available and returns it.
 */
class WaitForResultCoroutine(private val resultListener: CaptureResultListener) {
    /**
     * Rethrows if the deferred completed exceptionally or was cancelled.
     */
    suspend operator fun invoke(): Any? = resultListener.deferred.await()
}
