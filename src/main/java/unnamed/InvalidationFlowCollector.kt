/*
 * Increments the Room InvalidationTracker's flowStartCount by one each time it is invoked.
 */
package unnamed

import androidx.room.InvalidationTracker
import kotlinx.coroutines.flow.FlowCollector

internal class InvalidationFlowCollector(
    private val tracker : InvalidationTracker
) {

    suspend operator fun invoke(collector: FlowCollector<*>) {
        tracker.flowStartCount.incrementAndGet()
    }
}
