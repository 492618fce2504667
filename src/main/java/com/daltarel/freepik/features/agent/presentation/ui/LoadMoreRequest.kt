/*
 * Fetches one page of sessions from the repository api, passing the given cursor through
 * unchanged, null included.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import unnamed.ApiResult
import unnamed.SessionPage

internal suspend fun AgentHistoryFragmentViewModel.loadMoreRequest(cursor: String?): ApiResult<SessionPage> =
    sessionRepository.api.loadSessions(cursor = cursor)
