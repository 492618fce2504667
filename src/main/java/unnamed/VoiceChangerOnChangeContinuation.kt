/*
 * Checks asset access; when it is allowed, the preparing flag is cleared and creation starts if
 * the state permits, otherwise the flag stays set and the decision is stored as the error.
 */
package unnamed

private suspend fun VoiceChangerViewModel.onChange() {
    when (val accessDecision = resourceLoader.resolveAccess()) {
        is SyncAccessDecision.AllowState -> {
            _uiState.update { currentState ->
                currentState.copy(isPreparingAssets = false)
            }

            // Reads the state after the update, so canChange reflects it.
            if (_uiState.value.canChange) {
                orchestrateAndCreate()
            }
        }

        else -> {
            _uiState.update { currentState ->
                currentState.copy(isPreparingAssets = true, errorAccessDecision = accessDecision)
            }
        }
    }
}
