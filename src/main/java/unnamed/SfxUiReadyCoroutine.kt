/*
 * Loads the user's credits and an access decision, then writes both into the UI state in one
 * update; any decision other than Allow locks access.
 */
package unnamed

import kotlinx.coroutines.flow.update

/** Work done by the coroutine that onUiReady launches. */
internal suspend fun SfxGeneratorFragmentViewModel.runUiReady() {
    val credits = userPreferences.loadCredits()
    val decision = dispatcher.generate()

    val isLocked = decision !is AccessDecision.Allow

    uiState.update {
        it.copy(
            userCredits = credits,
            accessLocked = isLocked,
        )
    }
}
