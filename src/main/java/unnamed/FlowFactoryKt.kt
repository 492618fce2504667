/*
 * Turns a suspending block into a Flow by running it as a child coroutine of the callbackFlow
 * producer and closing the flow when that job ends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Runs [block] in [context] and closes the flow once it completes. */
fun <T> createFlowWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Flow<T> {
    return callbackFlow {
        val job = launch(context, CoroutineStart.DEFAULT, block)
        // Completion covers normal return, failure and cancellation, so any of them closes the
        // flow.
        job.invokeOnCompletion {
            close()
        }
        // Keeps the producer suspended until close, which callbackFlow requires before it returns.
        awaitClose()
    }
}
