/*
 * Resolves a creation into details for recreating it, raising isResolvingRecreate during the call
 * and clearing it on success, cancellation or failure.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

import unnamed.CreationDetails
import unnamed.CreationView

internal suspend fun CreationVideoDetailFragmentViewModel.recreateCreation(creation: CreationView) {
    try {
        uiState.update { it.copy(isResolvingRecreate = true) }
        val details: CreationDetails = creationResolver.resolve(creation)
        uiState.update { it.copy(isResolvingRecreate = false, recreateDetails = details) }
    } catch (e: CancellationException) {
        // The flag is cleared before rethrowing so cancellation does not leave isResolvingRecreate
        // stuck at true.
        uiState.update { it.copy(isResolvingRecreate = false) }
        throw e
    } catch (e: Exception) {
        uiState.update { it.copy(isResolvingRecreate = false, error = e.message ?: "error_recreating") }
    }
}
