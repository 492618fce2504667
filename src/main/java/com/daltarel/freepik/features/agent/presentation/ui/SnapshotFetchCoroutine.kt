/*
 * Fetches the run snapshot for one session through the stop use case's repository API, wrapped in
 * safeApiCall and returned untyped.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import unnamed.safeApiCall

internal class SnapshotFetchCoroutine(
    private val agent: AgentViewModel,
    private val sessionId: String,
) {
    suspend operator fun invoke(): Any {
        val api = agent.stopUseCase.repository.api
        return safeApiCall { api.fetchSnapshot(sessionId) }
    }
}
