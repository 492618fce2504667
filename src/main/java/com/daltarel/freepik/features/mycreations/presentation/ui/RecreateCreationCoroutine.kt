package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

/**
 * Cancellation is rethrown so the coroutine really stops, instead of the generic catch turning it
 * into an error message.
 */
internal suspend fun CreationImageDetailFragmentViewModel.recreateCreationCoroutine(creation: EyrosCreation) {
    try {
        _uiState.update { it.copy(isRecreating = true) }
        val options: GenerationOptions = recreateUseCase(creation)
        _uiState.update { it.copy(isRecreating = false, imageOptions = options) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        _uiState.update { it.copy(isRecreating = false, errorMessage = e.message ?: "error_recreating") }
    }
}
