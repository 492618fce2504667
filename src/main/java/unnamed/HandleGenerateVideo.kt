package unnamed

import kotlinx.coroutines.flow.update

private suspend fun ImageDetailViewModel.handleGenerateVideo() {
    // The result decides the state change. True sets showGoPremium, false sets isDeleted.
    val isAllowed = deleteUseCase()
    uiStateFlow.update { ui ->
        if (isAllowed) {
            ui.copy(showGoPremium = true)
        } else {
            ui.copy(isDeleted = true)
        }
    }
}
