package unnamed

import java.util.concurrent.atomic.AtomicReference
import androidx.compose.foundation.MutatePriority as ExclusiveMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs suspend blocks one at a time under an [ExclusiveMode].
 *
 * The current mode and the [Job] running its block are kept as a [StateMutex] in an
 * [AtomicReference]; a [Mutex] serializes the operations.
 */
class StateHolder10 {
    /**
     * This holds a value only while a block is running; otherwise it is null.
     */
    val stateRef = AtomicReference<StateMutex?>(null)
    val mutex = Mutex()

    /**
     * Executes a given [block] of code with exclusive access under a specific [ExclusiveMode].
     *
     * - If no other operation is in progress, it runs the [block] under the specified [mode].
     * - If another operation *with the same mode* is in progress, this call returns without running [block].
     * - If another operation *under a different mode* is in progress, that operation is cancelled
     *   (via `currentState.job.cancel()`), and this new [block] is executed.
     *
     * @param mode The [ExclusiveMode] for this operation.
     * @param block The [suspend] function to execute.
     */
    suspend fun runExclusive(mode: ExclusiveMode = ExclusiveMode.Default, block: suspend () -> Unit) = coroutineScope {
        // The lock is held only while the state is checked and replaced.
        val newState = mutex.withLock {
            // Get current state with job
            val currentState = stateRef.get()

            when {
                // An operation with the same mode is already executing, skip this one
                currentState != null && currentState.mode == mode -> {
                    // Returns Unit without running block; withLock releases the mutex on this
                    // early return.
                    return@coroutineScope
                }
                // An operation with another mode is running, cancel it before continuing
                currentState != null -> {
                    // Only the earlier job is cancelled and awaited, not the caller's scope.
                    currentState.job.cancelAndJoin()
                }
            }

            // Create new state with a job
            val job = Job()
            // Job() has no parent, so cancelling it through the state never cancels the caller's
            // scope.
            val newState = StateMutex(mode, job)
            // Set new state
            stateRef.set(newState)
            newState
        }

            // The finally clears the state even on cancellation or failure. compareAndSet leaves a
            // state installed by someone else untouched.
            try {

                // Executes the block on a job separate from the coroutineScope to be able to cancel it
                val operationJob = launch(newState.job) {
                    // Launched as a child of the standalone job, so join below is what makes this
                    // call wait for the block.
                    block()
                }

                // Waits for the block to finish.
                operationJob.join()
            } finally {
                // Stop the block and wait for it before clearing the state
                withContext(NonCancellable) { newState.job.cancelAndJoin() }
                // Clear the state only if it's still the one we set
                stateRef.compareAndSet(newState,null)
            }
        // Both paths make runExclusive return Unit.
        Unit
    }

    class StateMutex(
        val mode: ExclusiveMode,
        val job: Job
    )
}
