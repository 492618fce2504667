/*
 * When the repository's unlimited-mode value differs from the one in the current UI state, reruns
 * setup, clears subscriptionDurationRanges and reconfigures the AI models.
 */
package unnamed

import kotlinx.coroutines.flow.collect

internal suspend fun VideoGeneratorFragmentViewModel.observeUnlimitedModeChanges() {
    bod.i(pickerLauncherUi.repository.observeUnlimitedMode()).collect { isUnlimitedEnabledNow ->
        val previousUnlimitedMode = uiStateFlow.value.unlimitedModeEnabled
        if (isUnlimitedEnabledNow == previousUnlimitedMode) {
            return@collect
        }

        runSetup()
        subscriptionDurationRanges = null
        ensureAiModelsConfiguration()
    }
}
