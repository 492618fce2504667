package unnamed

import androidx.compose.ui.unit.Density

/**
 * activate() holds the mutex so that execute() suspends until complete() or cancel() unlocks it.
 */
internal class PressGestureScope(
    density: Density,
) : PressGestureReleaseScope, Density by density {
    var isReleased = false

    var isCanceled = false

    private val mutex = Mutex2()

    override suspend fun execute(): Boolean {
        if (!isReleased && !isCanceled) {
            // suspend until a release or cancel occurs
            mutex.lock()

            // unlock again right away so the next activate() can take the lock
            mutex.unlock(null)
        }

        // This is false after cancel() unless complete() also ran.
        return isReleased
    }

    fun cancel() {
        isCanceled = true
        // If the gesture has not been released, unlock the blocking gesture, causing it to fail.
        if (mutex.isLocked) {
            mutex.unlock(null)
        }
    }

    fun complete() {
        isReleased = true
        // If the gesture has not been canceled, unlock the blocking gesture, causing it to succeed
        if (mutex.isLocked) {
            mutex.unlock(null)
        }
    }

    suspend fun activate() {
        // The flags are reset only after the lock is taken, so an earlier unlock cannot leave
        // stale results.
        mutex.lock()
        isReleased = false
        isCanceled = false
    }
}
