/*
 * Loads the saved generation parameters of a tile's creation and maps them to generation options
 * in the UI state, with isRecreating set while this runs.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun CreationImageDetailFragmentViewModel.recreateDraftTileCoroutine(tileCreationId: Long) {
    try {
        _uiState.update { it.copy(isRecreating = true) }
        val params: GenerationParams? = loadGenerationParams(tileCreationId)
        // Missing parameters end the attempt quietly: the flag is cleared and neither options nor
        // an error are set.
        if (params == null) {
            _uiState.update { it.copy(isRecreating = false) }
            return
        }
        val options: GenerationOptions = optionsMapper.map(params)
        _uiState.update { it.copy(isRecreating = false, imageOptions = options) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        _uiState.update { it.copy(isRecreating = false, errorMessage = e.message ?: "error_recreating") }
    }
}
