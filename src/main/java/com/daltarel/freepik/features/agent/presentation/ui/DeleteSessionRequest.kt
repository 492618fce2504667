/*
 * Deletes one session through the use case's api and returns its ApiResult unchanged.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import unnamed.ApiResult

internal suspend fun AgentHistoryFragmentViewModel.deleteSessionRequest(sessionId: String): ApiResult<Unit> =
    deleteSessionUseCase.api.deleteSession(sessionId)
