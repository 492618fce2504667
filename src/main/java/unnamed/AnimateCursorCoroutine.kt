/*
 * Blinks a cursor: stops and awaits the previous job, then toggles state.alpha between 1 and 0
 * every 500 ms until cancelled.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay

/**
 * Animar el cursor.
 */
class AnimateCursorCoroutine(val oldJob: Job?, val state: CursorAnimationState) {
    suspend fun run() {
        oldJob?.cancel()
        oldJob?.join()
        try {
            state.alpha.set(1f)
            if (!state.visible) awaitCancellation()
            delay(500)

            while (true) {
                state.alpha.set(0f)
                delay(500)
                state.alpha.set(1f)
                delay(500)
            }
        } finally {
            // Cancellation always ends with the cursor hidden.
            state.alpha.set(0f)
        }
    }
}
