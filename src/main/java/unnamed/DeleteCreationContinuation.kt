/*
 * Awaits the navigator's deletion result for one creation id without polling; on true it reloads
 * uploads, otherwise it sets a message error in UI state.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun MyUploadsFragmentViewModel.deleteCreation(creation: CreationModel) {
        if (navigator.waitForDeletion(listOf(creation.id), shouldPoll = false)) loadMyUploads(reload = true)
        else _uiState.update { it.copy(error = ApiError.MessageError()) }
    }
