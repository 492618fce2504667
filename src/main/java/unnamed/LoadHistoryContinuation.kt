/*
 * Loads history: runs sessionService.search on the io context, then passes its result to
 * applySessionsResult inside viewModelScope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun AgentViewModel.loadHistory() = viewModelScope.launch {
        applySessionsResult(
            withContext(io) { sessionService.search() },
        )
    }
