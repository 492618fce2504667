/*
 * Runs a block as the holder's current mutation. It first claims the state slot: a lower mode is
 * rejected and an equal or higher mode cancels the previous owner. Block execution is then
 * serialized through the holder's mutex.
 */
package unnamed

import androidx.compose.animation.core.MutationInterruptedException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.CancellationException

internal suspend fun <R> StateHolder10.mutate(priority: MutatePriority, block: suspend () -> R): R = coroutineScope {
    val currentJob = coroutineContext.get(Job)!!
    val state = StateHolder10.State(priority, currentJob)
    // The compare-and-set loop retries when another mutation swaps the slot between the read and
    // the set.
    while (true) {
        val oldState = this@mutate.state.get()
        if (oldState != null && state.mode < oldState.mode) {
            throw CancellationException("Current mutation had a higher priority")
        }
        if (this@mutate.state.compareAndSet(oldState, state)) {
            oldState?.scope?.cancel(MutationInterruptedException())
            break
        }
    }

    mutex.lock()
    try {
        block()
    } finally {
        // Clears the slot only if it still holds this mutation's state, so a newer mutation's
        // entry stays.
        this@mutate.state.compareAndSet(state, null)
        mutex.unlock()
    }
}
