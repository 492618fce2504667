/*
 * Sends all the selected ids in one repository call, whose list deleteSelected reads as the ids
 * deleted.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import unnamed.ApiResult

internal suspend fun AgentHistoryFragmentViewModel.deleteSelectedRequest(ids: Set<String>): ApiResult<List<String>> =
    bulkDeleteRepository.deleteSessions(ids)
