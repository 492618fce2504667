/*
 * Loads sessions with store 30 and the current query as cursor, or null when the query is empty.
 */
package com.daltarel.freepik.features.agent.presentation.ui

internal suspend fun AgentHistoryFragmentViewModel.fetchHistory() =
    sessionRepository.loadSessions(
        store = 30,
        cursor = uiState.value.query.takeIf { it.isNotEmpty() },
    )
