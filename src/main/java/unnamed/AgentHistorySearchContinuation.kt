/*
 * Waits 300 ms, then fetches conversations on dispatcher, sending an empty query as null, and
 * passes the result to applyResult.
 */
package unnamed

import com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryFragmentViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun AgentHistoryFragmentViewModel.runSearch(trimmed: String) {
    delay(300L)
    val result = withContext(dispatcher) {
        historyRepository.getConversations(trimmed.ifEmpty { null }, null)
    }
    applyResult(result)
}
