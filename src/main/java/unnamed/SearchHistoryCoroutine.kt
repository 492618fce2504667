/*
 * Waits 300 ms, then searches the settings repository for the current query on the view model's
 * attchList context and passes the result to onSearchHistoryLoaded.
 */
package unnamed

import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SearchHistoryCoroutine(private val viewModel: AgentViewModel) {
    suspend operator fun invoke() {
        delay(300)

        // The query is read after the delay, so it is the value current at that moment.
        val result = withContext(viewModel.attchList) {
            viewModel.settingsRepository.search(viewModel.searchQuery)
        }
        viewModel.onSearchHistoryLoaded(result)
    }
}
