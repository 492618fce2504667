/*
 * Checks access, then generates: a non-Allow decision locks the state and keeps it as
 * errorBottomSheet; Allow unlocks and calls generate only when generateEnabled.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal class SfxGenerateContinuation(private val viewModel: SfxGeneratorFragmentViewModel) {

    suspend fun run() {
        val decision = viewModel.dispatcher.checkAccess()
        if (decision !is AccessDecision.Allow) {
            viewModel.uiState.update { it.copy(accessLocked = true, errorBottomSheet = decision) }
        } else {
            viewModel.uiState.update { it.copy(accessLocked = false) }
            if (!viewModel.uiState.value.generateEnabled) return
            viewModel.generate()
        }
    }
}
