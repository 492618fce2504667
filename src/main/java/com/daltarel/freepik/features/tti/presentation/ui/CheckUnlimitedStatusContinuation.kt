/*
 * After a generation, fetches the unlimited status and turns the toggle runner off or on from it;
 * a failed fetch changes nothing.
 */
package com.daltarel.freepik.features.tti.presentation.ui

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import unnamed.Result2

private suspend fun ImageGeneratorFragmentViewModel.checkUnlimitedStatusAfterGeneration() {
    if (!toastPresenter.awaitShouldCheck()) return
    when (val result = unlimitedRepository.fetchStatus()) {
        is Result2.Success -> {
            if (!result.value.isRelaxedMode) {
                toggleRunner.setEnabled(false)
            } else if (dataStore.data.first().isRelaxedModeEnabled == null) {
                _uiState.update { it.copy(isUnlimitedSubscription = true) }
                toggleRunner.setEnabled(true)
            }
        }
        is Result2.Failure -> Unit
    }
}
