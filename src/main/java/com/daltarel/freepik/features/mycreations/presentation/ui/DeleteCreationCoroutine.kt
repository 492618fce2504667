/*
 * Deletes a creation through the repository; success reloads the initial data, and failure stores
 * a group-creation error in the UI state.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlinx.coroutines.flow.update

internal suspend fun ProjectsHomeViewModel.deleteCreationCoroutine(creation: EyrosCreation) {
    val deleted: Boolean = deleteCreationUseCase.creationRepository.deleteCreation(creation.creationId.toString())
    if (deleted) {
        loadInitialData(false)
    } else {
        _uiState.update { it.copy(error = ApiError.GroupCreationError(0)) }
    }
}
