/*
 * Makes a coroutine that passes each failure it does not otherwise handle to
 * handleCoroutineException on its own context. Returning true marks the exception as handled, so
 * the job does not report it further.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

@OptIn(InternalCoroutinesApi::class)
open class LoggingExceptionHandler(context: CoroutineContext, active: Boolean) : AbstractCoroutine<Unit>(context, true, active) {
    override fun handleJobException(cause: Throwable): Boolean {
        // Report the exception and mark it as handled.
        handleCoroutineException(context, cause)
        return true
    }
}
