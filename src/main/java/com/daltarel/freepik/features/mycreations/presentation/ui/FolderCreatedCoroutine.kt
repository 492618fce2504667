package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlinx.coroutines.flow.update

/**
 * Handles the event emitted when a new folder is created.
 * Refreshes the projects list and then sets `folderCreatedSuccessfully` to true
 * so the UI can react.
 */
internal suspend fun ProjectsHomeViewModel.folderCreatedCoroutine() {
    _uiState.update { it.copy(showRefreshIndicator = true) }
    refreshProjects()
    // Set only after refreshProjects returns.
    _uiState.update { it.copy(folderCreatedSuccessfully = true) }
}
