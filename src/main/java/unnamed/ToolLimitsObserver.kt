/*
 * Refetches the tool limit when the selected command changes. distinctUntilChanged keeps the
 * fetcher's own state updates from starting another fetch, and collectLatest cancels a fetch still
 * running.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ToolLimitsObserver(
    private val viewModel: ImageEditorViewModel
) {

    suspend fun observeToolLimits() {
        ToolLimitSelectionFlow(viewModel.uiState).distinctUntilChanged()
            .collectLatest(ToolLimitsFetcher(viewModel)::fetch)
    }
}
