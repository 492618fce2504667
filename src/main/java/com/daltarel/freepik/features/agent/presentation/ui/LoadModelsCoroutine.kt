/*
 * Fetches the model list through the model repository's API, wrapped in safeApiCall and returned
 * untyped.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import unnamed.safeApiCall

internal class LoadModelsCoroutine(
    private val agent: AgentViewModel,
) {
    suspend operator fun invoke(): Any {
        val api = agent.modelRepository.repository.api
        return safeApiCall { api.fetchModels() }
    }
}
