package unnamed

/**
 * Failures are passed to the context's exception handler instead of propagating.
 */
open class LoggingExceptionHandler(context: CoroutineContext, active: Boolean) : AbstractCoroutine<Unit>(context, active) {
    override fun handleJobException(cause: Throwable): Boolean {
        // Report the exception and mark it as handled.
        handleCoroutineException(context, cause)
        return true
    }
}
