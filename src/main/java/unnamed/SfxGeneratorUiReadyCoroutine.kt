/*
 * When the UI starts, loads history and checks availability, then stores both in one atomic update
 * of _uiState. Any result other than SfxCheckResult.Failure counts as available.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun SfxGeneratorFragmentViewModel.SfxGeneratorUiReadyCoroutine() {
    val activeDiffusionTransaction = loadHistory.execute()
    val desiredModelAvailableForTransaction = checkAvailability.execute() !is SfxCheckResult.Failure
    _uiState.update {
        it.copy(
            history = activeDiffusionTransaction,
            isPromptPreloaded = desiredModelAvailableForTransaction,
        )
    }
}
