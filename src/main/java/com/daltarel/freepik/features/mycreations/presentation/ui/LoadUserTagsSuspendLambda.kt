/*
 * Fetches the creation with its user tags, stores them in the UI state and rebuilds it; a failed
 * fetch leaves the state unchanged.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlinx.coroutines.flow.update

import unnamed.ApiResult

internal suspend fun CreationVideoDetailFragmentViewModel.loadUserTags(creationId: String) {
    when (val result = creationLoader.service.fetchCreation(identifier = creationId, includeUserTags = true)) {
        is ApiResult.Success -> {
            uiState.update { it.copy(userTags = result.value.userTags) }
            updateUiState()
        }
        is ApiResult.Failure -> { /* silent */ }
    }
}
