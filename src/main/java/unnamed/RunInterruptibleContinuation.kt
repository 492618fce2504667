/*
 * Runs a blocking block in the given context so that cancelling the coroutine's job can interrupt
 * the thread while the block runs. An InterruptedException that escapes is rethrown as a
 * CancellationException, with the interrupt as its cause.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

suspend fun <T> runInterruptible(context: CoroutineContext, block: () -> T): T = withContext(context) {
    try {
        // Lets cancellation of the job interrupt the blocking thread while the block runs
        val threadState = ThreadState()
        threadState.setup(coroutineContext.job)
        try {
            block()
        } finally {
            threadState.clearInterrupt()
        }
    } catch (e: InterruptedException) {
        throw CancellationException("Blocking call was interrupted due to parent cancellation").apply {
            initCause(e)
        }
    }
}
