package com.daltarel.freepik.features.agent.presentation.ui

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.ErrorInfo

/**
 * Loads the page after [cursor] and merges it into the loaded sessions. A failed
 * page keeps the already-loaded list; only unauthorized errors are surfaced.
 */
internal suspend fun AgentHistoryFragmentViewModel.loadMore(cursor: String?) {
    when (val result = withContext(ioDispatcher) { loadMoreRequest(cursor) }) {
        is ApiResult.LoadResultSuccess -> {
            val page = result.value
            uiState.update { state ->
                // Only merge if the state is still on the cursor this page was requested for.
                if (state.cursor != cursor) return@update state
                val existing = state.items ?: emptyList()
                val existingIds = existing.mapTo(HashSet()) { it.id }
                // Skips rows already shown and ids still pending deletion, so a deleted row cannot
                // come back.
                val fresh = page.items.filter { candidate ->
                    candidate.id !in existingIds &&
                        candidate.id !in pendingDeletes
                }
                // Page rows go before existing ones. For example, existing [a, b] plus fresh [c]
                // gives [c, a, b].
                state.copy(items = fresh + existing, cursor = page.nextCursor)
            }
        }
        is ApiResult.Failure -> {
            if (result.value is ApiError.Unauthorized) handleError(result.value)
        }
    }
}
