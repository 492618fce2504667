/*
 * If scope.isPremium() is false, it sets showPremiumPaywall and stops; otherwise it loads folders.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun MoveToFolderViewModel.moveToFolderOnUiReady() {
    val ready = scope.isPremium()
    if (!ready) {
        _state.update { it.copy(showPremiumPaywall = true) }
        return
    }
    loadFolders()
}
