/*
 * Resolves access and marks the UI state accessLocked for any result except a Failure event.
 */
package unnamed

import kotlinx.coroutines.flow.update

class RefreshGateCoroutine(
    private val viewModel: MusicGeneratorViewModel
) {
    suspend operator fun invoke() {
        val access = viewModel.preferenceStore.resolveAccess()
        viewModel.uiState.update { it.copy(accessLocked = access !is NavigationEvent.Failure) }
    }
}
