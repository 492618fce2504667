/*
 * Deletes one session on ioDispatcher. A success only reports the id to events. On failure the id
 * leaves pendingDeletes, and the item removed earlier is put back into the list, unless it is
 * already there, before handleError reports the cause.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import unnamed.AgentItem
import unnamed.ApiResult

internal suspend fun AgentHistoryFragmentViewModel.deleteSession(
    sessionId: String,
    removed: AgentItem?,
    index: Int,
) {
    when (val result = withContext(ioDispatcher) { deleteSessionRequest(sessionId) }) {
        is ApiResult.LoadResultSuccess -> {
            events.onSessionDeleted(sessionId)
        }
        is ApiResult.Failure -> {
            pendingDeletes.remove(sessionId)
            // Put the removed item back at its old position unless it is already listed.
            if (removed != null) {
                uiState.update { state ->
                    val items = state.items ?: return@update state
                    if (items.none { it.id == sessionId }) {
                        val restored = items.toMutableList().apply {
                            // The index is capped at the list size: with 3 items left and index 5,
                            // the item goes back at position 3, the end.
                            add(index.coerceAtMost(size), removed)
                        }
                        state.copy(items = restored)
                    } else {
                        state
                    }
                }
            }
            handleError(result.value)
        }
    }
}
