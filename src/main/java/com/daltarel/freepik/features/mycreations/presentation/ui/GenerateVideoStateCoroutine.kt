package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlinx.coroutines.flow.update

/** Updates UI state for a video generation request, depending on whether generation is allowed. */
internal suspend fun CreationImageDetailFragmentViewModel.generateVideoStateCoroutine() {
    // A false result shows the premium modal instead of opening video generation.
    if (!userRepository()) {
        _uiState.update { it.copy(showPremiumModal = true) }
    } else {
        _uiState.update { it.copy(navigateToVideoGeneration = true) }
    }
}
