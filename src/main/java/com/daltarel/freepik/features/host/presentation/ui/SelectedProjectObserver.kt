package com.daltarel.freepik.features.host.presentation.ui

import kotlinx.coroutines.flow.update

/** Shows the project chosen for new creations in the host's chip. */
class SelectedProjectObserver(
    private val viewModel: MainActivityViewModel,
) {

    suspend operator fun invoke() {
        viewModel.selectedProjectSource.collect { project ->
            viewModel.uiState.update { it.copy(selectedProject = project) }
        }
    }
}
