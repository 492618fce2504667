/*
 * Restarts the cursor blink by taking the current job out of state.job and launching an
 * AnimateCursorCoroutine that first stops it. The new job is then published into the emptied slot.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Permitir el cursor y iniciar la animacion.
 */
class SnapToVisibleAndAnimateCoroutine(val state: CursorAnimationState) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        val oldJob: Job? = state.job.getAndSet(null)
        val ourJob: AtomicReference<Job?> = state.job
        val newCoro: Job = scope.launch {
            AnimateCursorCoroutine(
                oldJob = oldJob,
                state = state
            ).run()
        }

        while (true) {
            if (ourJob.compareAndSet(null, newCoro)) return true
            if (ourJob.get() == null) continue
            else {
                // Another caller filled the slot first, so both jobs are cancelled and false is
                // returned.
                newCoro.cancel()
                oldJob?.cancel()
                return false
            }
        }
    }
}
