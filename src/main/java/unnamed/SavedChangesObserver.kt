/*
 * Reloads a FlowsViewModel's first page after saved changes settle. The navigator's changesState
 * passes through a 600 ms debounce, so a burst of changes yields one emission. The Collector then
 * launches loadFirstPage unless the UI state shows a skeleton.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

internal class SavedChangesObserver(private val viewModel: FlowsViewModel) {
    /**
     * Collects saved changes, debounced by 600 ms.
     */
    suspend fun observeSavedChangesIfNeeded() {
        // collect suspends the caller until the flow completes.
        viewModel.navigator.changesState.debounce(600L).collect(Collector(viewModel))
    }

    class Collector<T>(private val viewModel: FlowsViewModel) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // A value of any other type makes this cast throw ClassCastException.
            val changeInfo = value as ChangeSaveTracker.SavedChange
            // emit returns before the page loads, so collection goes on meanwhile.
            if (!viewModel.uiStateFlow.value.showSkeleton) viewModel.viewModelScope.launch { viewModel.loadFirstPage() }
        }
    }

}
