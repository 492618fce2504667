package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Mapping runs before distinctUntilChanged, so the collector fires only when the mapped value
 * changes; two different T values mapping to the same U give one call.
 */
fun <T, U> Flow<T>.collectMapped(
    lifecycleOwner: LifecycleOwner,
    map: (T) -> U,
    minState: Lifecycle.State = Lifecycle.State.STARTED,
    collector: (U) -> Unit) =
    lifecycleOwner.launchAndCollect(this.map { map(it) }.distinctUntilChanged(), collector, minState)

fun <T, U> Flow<T>.collectWhenStarted(
    lifecycleOwner: LifecycleOwner,
    map: (T) -> U,
    collector: (U) -> Unit) = collectMapped(lifecycleOwner, map, Lifecycle.State.STARTED, collector)

fun <T> LifecycleOwner.launchAndCollect(
    flow: Flow<T>,
    collector: (T) -> Unit,
    minState: Lifecycle.State
) {
    lifecycleScope.launch {
        // Collection is cancelled below minState and restarts from scratch each time the owner
        // reaches it again.
        repeatOnLifecycle(minState) {
            flow.collect { collector(it) }
        }
    }
}

/**
 * Runs [block] and wraps its value as a success; any other exception is printed and mapped to a
 * failure. Cancellation is rethrown.
 */
suspend fun <T> tryCall(block: suspend () -> T): ResultWrapper<GenerationError, T> = try {
    ResultWrapper.Success(block())
} catch (ex: CancellationException) {
    throw ex  // never swallow cancellations
} catch (t: Exception) {
    t.printStackTrace()
    ResultWrapper.Failure(ErrorMapper.mapThrowable(t))
}
