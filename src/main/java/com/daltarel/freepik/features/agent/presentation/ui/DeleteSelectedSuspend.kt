/*
 * Runs a bulk delete on ioDispatcher and reconciles the result with pendingDeletes. A success
 * returns the ids actually deleted, and a failure counts every id as failed. In both cases
 * events.onBulkDeleted gets the totals. Failed ids are then taken out of pendingDeletes before
 * updatePendingDeletes runs with no restore scheduled and no refetch.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import unnamed.ApiResult

internal suspend fun AgentHistoryFragmentViewModel.deleteSelected(ids: Set<String>) {
    when (val result = withContext(ioDispatcher) { deleteSelectedRequest(ids) }) {
        is ApiResult.LoadResultSuccess -> {
            // Example: ids {a, b, c} and result [a, c] give failed {b}, so 3 total, 2 deleted and
            // 1 failed are reported, and the status message gets 1 and 3.
            val failed = ids - result.value.toSet()
            events.onBulkDeleted(
                total = ids.size,
                deletedCount = ids.size - failed.size,
                failedCount = failed.size,
            )
            if (failed.isNotEmpty()) {
                pendingDeletes -= failed
                updatePendingDeletes(scheduleRestore = false, refetchOnEmpty = false)
                uiState.update { state ->
                    state.copy(
                        statusMessage = resources.getString(
                            R.string.agent_bulk_delete_failed,
                            failed.size,
                            ids.size,
                        ),
                    )
                }
            }
        }
        is ApiResult.Failure -> {
            events.onBulkDeleted(
                total = ids.size,
                deletedCount = 0,
                failedCount = ids.size,
            )
            // A failed request leaves nothing deleted, so all ids leave pendingDeletes before
            // handleError reports the cause.
            pendingDeletes -= ids
            updatePendingDeletes(scheduleRestore = false, refetchOnEmpty = false)
            handleError(result.value)
        }
    }
}
