/*
 * Runs a suspending block and settles a future completer with the outcome: the value, a cancel, or
 * a failure.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class LaunchFutureContinuation(
    private val block: suspend CoroutineScope.() -> Any?,
    private val completer: FutureAdapter.Completer<Any?>
) { 
    suspend fun invokeSuspend(scope: CoroutineScope){
        try {
            val result = block(scope)
            completer.complete(result)
        } catch (_: CancellationException) {
            completer.cancel()
        } catch (throwable: Throwable) {
            completer.fail(throwable)
        }
    }
}
