/*
 * Marks the generator blocked in UI state whenever the dispatcher's access decision isn't Allow.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun SfxGeneratorFragmentViewModel.runRefreshGate() {
    val decision = dispatcher.checkAccess()
    val blocked = decision !is AccessDecision.Allow
    _uiState.update { it.copy(isGeneratorBlocked = blocked) }
}
