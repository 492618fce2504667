/*
 * Handles a create tap by checking premium and updating the lock icon. Users without premium get
 * the premium dialog. Otherwise, when the form is creatable, state switches to LOADING and
 * CreateVoiceContinuation is launched in the view model scope with the state read before that
 * switch.
 */
package com.daltarel.freepik.features.voices.presentation.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceViewModel.LoadStatus

class CreateClickContinuation(
    private val viewModel: CreateVoiceViewModel,
) {
    suspend operator fun invoke() {
        val hasPremium = viewModel.premiumChecker.check()
        // The lock icon is refreshed on every tap, whether or not creation goes ahead.
        viewModel.state.update { it.copy(showLockIcon = !hasPremium) }
        if (!hasPremium) {
            viewModel.state.update { it.copy(showPremiumDialog = true) }
            return
        }
        val current = viewModel.state.value
        // When the form is not creatable, only the lock icon has changed.
        if (!current.isCreatable) return
        viewModel.state.update {
            it.copy(
                loadStatus = LoadStatus.LOADING,
                showSubscription = false,
            )
        }
        // La creación se lanza con el uiState leído antes de pasar a LOADING.
        viewModel.viewModelScope.launch {
            // Because the work is launched rather than awaited, invoke returns before the request
            // finishes.
            CreateVoiceContinuation(current, viewModel).invoke()
        }
    }
}
