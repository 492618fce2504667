/*
 * Deletes the detail view model's creation through its repository, then records whether that
 * succeeded as isDeleted in its UI state.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlinx.coroutines.flow.update

internal suspend fun handleDeleteCreation(viewModel: CreationImageDetailFragmentViewModel) {
    val deleted = viewModel.creationRepository.deleteCreation(viewModel.creation?.creationId.toString())
    viewModel.uiState.update { it.copy(isDeleted = deleted) }
}
