/*
 * Deletes the current creation through the poller's repository and stores the result as
 * deletePollingStarted.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlinx.coroutines.flow.update

internal suspend fun CreationVideoDetailFragmentViewModel.deleteCreation() {
    val result = deletionPoller.repository.deleteCreation(creation?.id.toString())

    uiState.update { it.copy(deletePollingStarted = result) }
}
