/*
 * Suspending completion callback that ignores its collector and cause and only calls
 * decrementAndGet on the tracker's e.
 */
package unnamed

import androidx.room.InvalidationTracker
import kotlinx.coroutines.flow.FlowCollector

internal class InvalidationTrackerFlowContinuation(
    private val tracker: InvalidationTracker
) {
    suspend operator fun invoke(
        collector: FlowCollector<Set<String>>,
        cause: Throwable?
    ) {
        tracker.e.decrementAndGet()
    }
}
