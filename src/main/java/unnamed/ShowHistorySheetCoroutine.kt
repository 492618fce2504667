/*
 * Collects the history flow for as long as the calling coroutine runs and updates the history
 * sheet on each emission. A null list means loading: the shimmer shows and the list, empty text
 * and results are cleared or hidden. An empty list shows the empty text, and a non-empty list
 * shows the results.
 */
package unnamed

import android.view.View
import com.daltarel.freepik.R
import com.daltarel.freepik.features.agent.presentation.ui.AgentFragment

private suspend fun AgentFragment.showHistoryList(
    dialogBinding: ShimmerSearchBinding,
    adapter: AgentHistoryAdapter
) {
    // collect suspends until cancelled, so the coroutine that calls this decides how long the
    // sheet keeps updating.
    viewModel.historyFlow.collect { historyList ->
        dialogBinding.loadingShimmer.visibility = if (historyList == null) View.VISIBLE else View.GONE

        // Map to list items
        val domainItems = HistoryItemMapper.map(historyList ?: emptyList())
        adapter.submitList(domainItems)

        // Update empty state
        dialogBinding.emptyText.visibility = if (historyList?.isEmpty() == true) View.VISIBLE else View.GONE
        // When the search input has non-blank text, the message says the search found nothing
        // rather than that the history is empty.
        dialogBinding.emptyText.setText(
            if (dialogBinding.searchInput.text.isNullOrBlank())
                R.string.agent_history_empty
            else
                R.string.agent_history_search_empty
        )

        // Show/hide list based on items
        dialogBinding.resultsList.visibility =
            if (historyList?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }
}
