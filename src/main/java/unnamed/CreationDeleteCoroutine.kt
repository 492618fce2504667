/*
 * Deletes the current creation and stores the repository's result in the isDeleted state flag.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun CommunityCreationImageDetailFragmentViewModel.handleDeleteCreationCoroutine() {
    val result = deleteCreationUseCase.repository.deleteCreation(creation?.id.toString())
    _state.update { it.copy(isDeleted = result) }
}
