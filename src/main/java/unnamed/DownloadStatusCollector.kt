/*
 * Collects download updates and writes each update's status and progress into the view model's
 * state with a compare-and-set loop. If the state changes between the read and the write, the loop
 * reads it again instead of overwriting that change.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DownloadStatusCollector<T>(@JvmField val `this$0`: DownloadingPreviewViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a DownloadUpdate fails here with a ClassCastException.
        val update = value as DownloadUpdate
        val state = `this$0`.state
        var previous: Any?
        var current: DownloadingPreviewViewModel.State
        var progress: Int
        // On every retry the copy is rebuilt from a fresh snapshot, so other fields changed
        // concurrently are kept.
        do {
            val snapshot = state.value
            previous = snapshot
            current = snapshot as DownloadingPreviewViewModel.State
            progress = update.progress
            // Bits set in the copy mask keep the current value of that field.
        } while (!state.compareAndSet(previous, DownloadingPreviewViewModel.State.`copy$default`(current, null, update.status, progress, null, 51)))
        return Unit
    }
}
