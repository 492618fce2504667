/*
 * Runs the delete use case, then shows the premium prompt if it returned true, otherwise marks the
 * item deleted.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun ImageDetailViewModel.handleGenerateVideo() {
    val isAllowed = deleteUseCase()
    mutableState.update { ui ->
        if (isAllowed) {
            ui.copy(showGoPremium = true)
        } else {
            ui.copy(isDeleted = true)
        }
    }
}
