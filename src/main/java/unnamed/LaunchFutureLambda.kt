/*
 * Runs the suspend handler in the given scope and settles the future. A value goes to future.b, a
 * CancellationException to future.c, and any other Throwable to future.d. Cancellation is caught
 * first because the Throwable clause would otherwise take it.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class LaunchFutureLambda(
    private val handler: suspend CoroutineScope.() -> Any?,
    private val future: rc1.a<Any?>
) {
    suspend fun invoke(scope: CoroutineScope) {
        try {
            val value = handler(scope)
            future.b(value)
        } catch (ce: CancellationException) {
            future.c()
        } catch (t: Throwable) {
            future.d(t)
        }
    }
}
