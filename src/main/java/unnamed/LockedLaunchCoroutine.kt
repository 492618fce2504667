package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock

/**
 * Runs [block] in its own coroutine scope while holding the mutex of [state].
 */
internal suspend fun CoroutineScope.runLockedLaunch(
    state: MutexHolder,
    block: suspend CoroutineScope.() -> Unit
) {
    // Checks for cancellation before waiting on the mutex.
    ensureActive()
    state.mutex.withLock {
        // coroutineScope keeps the lock held until block and all its children finish.
        coroutineScope(block)
    }
}
