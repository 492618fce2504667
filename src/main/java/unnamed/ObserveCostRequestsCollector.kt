/*
 * Maps uiState into cost requests, drops consecutive duplicates, and lets collectLatest cancel an
 * unfinished update when a newer request arrives.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class ObserveCostRequestsCollector(private val viewModel: ImageEditorFragmentViewModel) {

    suspend fun observe() {
        val upstream = CostRequestFlow(viewModel.uiState).distinctUntilChanged()
        val collector = CostRequestStateUpdater(viewModel)
        upstream.collectLatest(collector::update)
    }
}
