/*
 * Drives loader refreshes from placeholder-store updates and watches the run tracker, then emits
 * Idle unless a run is in progress. The helper jobs run in the caller's scope and are cancelled or
 * joined before returning.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class RunPlaceholderWatcher(private val viewModel: ContentViewModel) {

    // Refreshes until a placeholder shows up for one of the tracked families.
    suspend fun watchForRunPlaceholder(scope: CoroutineScope) {
        // If the tracker reaches Running while waiting, the pending failure job is cancelled.
        val failureWatcher = scope.launch {
            viewModel.runTracker.state.first { it is ContentState.Running }
            viewModel.failureJob?.cancel()
        }
        // Joined at the end so the call lasts at least 600 ms.
        val minimumWait = scope.launch { delay(600) }
        val families = viewModel.runTracker.stateFlowHolder.first { it.isNotEmpty() }.toSet()
        val refresher = scope.launch {
            // Reloads after 500 ms without updates, and a newer update cancels a reload still
            // running.
            viewModel.placeholderStore.updates.debounce(500).collectLatest {
                viewModel.loader.getData()
            }
        }
        viewModel.loader.getData()
        viewModel.placeholderStore.placeholders.first { placeholders ->
            families.any { it in placeholders.keys }
        }
        refresher.cancel()
        minimumWait.join()
        failureWatcher.cancel()
        if (viewModel.runTracker.state.value !is ContentState.Running) {
            viewModel._events.trySend(ContentViewModel.Event.Idle)
        }
    }
}
