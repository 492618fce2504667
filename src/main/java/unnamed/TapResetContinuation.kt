/*
 * Waits for the reset job to complete, then runs the block in the supplied scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class TapResetContinuation(
    private val resetJob: Job,
    private val block: suspend CoroutineScope.() -> Unit,
) {
    suspend fun run(scope: CoroutineScope) {
        resetJob.join()
        block(scope)
    }
}
