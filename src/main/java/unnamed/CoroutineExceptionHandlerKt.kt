package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

public fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    // Invoke an exception handler from the context if present
    var exceptionToHandle = exception
    // The handler receives the cause rather than the DispatchException wrapper (a class internal to
    // kotlinx.coroutines, so matched by name).
    if (exception.javaClass.name == "kotlinx.coroutines.DispatchException") {
        exceptionToHandle = exception.cause!!
    }
    try {
        val handler = context[CoroutineExceptionHandler]
        if (handler != null) {
            handler.handleException(context, exceptionToHandle)
            // Only a handler that returns normally stops the fallback below.
            return
        }
    } catch (t: Throwable) {
        // A handler that rethrows the same exception passes it on unchanged; any other failure
        // wraps it and keeps the original as suppressed.
        if (exceptionToHandle !== t) {
            @Suppress("ReplaceExceptionWithCause")
            exceptionToHandle = RuntimeException("Exception while trying to handle coroutine exception", t).also {
                it.addSuppressed(exceptionToHandle)
            }
        }
    }
    CameraUtils.handleCoroutineException(context, exceptionToHandle)
}
