/*
 * Exchanges a sign-in code through the view model's repository and records the outcome in that
 * view model's shared UI state flow.
 */
package com.daltarel.freepik.features.login.presentation.ui

import kotlinx.coroutines.flow.update
import unnamed.Result2

class ExchangeAuthCodeAction(private val viewModel: SsoAuthWebViewViewModel) {
    suspend operator fun invoke(code: String) {
        when (val result =
            viewModel.repository.exchange(code)) {
            is Result2.Failure -> {
                viewModel.mutableUiState.update {
                    // Sets only error, so a loginResponse stored earlier stays in place.
                    it.copy(error = result.error)
                }
            }

            is Result2.Success -> {
                viewModel.mutableUiState.update {
                    // Stores the payload's data field and leaves any earlier error as it was.
                    it.copy(loginResponse = result.value.data)
                }
            }
        }
    }
}
