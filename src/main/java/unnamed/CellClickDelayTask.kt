/*
 * Suspends 500 ms, then notifies the fragment; cancellation during the wait skips the call.
 */
package unnamed

import kotlinx.coroutines.delay

class CellClickDelayTask(private val fragment: CreationListPickerModalFragment) {
    suspend fun run() {
        delay(500L)
        fragment.onCellClickDelayed()
    }
}
