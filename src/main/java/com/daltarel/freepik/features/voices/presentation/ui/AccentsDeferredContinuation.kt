/*
 * Returns the accent list result from the view model's accents repository, unchanged.
 */
package com.daltarel.freepik.features.voices.presentation.ui

class AccentsDeferredContinuation(
    private val viewModel: CreateVoiceViewModel,
) {
    suspend operator fun invoke() =
        viewModel.accentsUseCase.repository.loadAccents()
}
