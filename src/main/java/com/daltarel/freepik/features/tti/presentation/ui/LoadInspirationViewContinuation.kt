/*
 * Loads inspiration ideas from the repository and, after a 100 ms delay, replaces the ideas in the
 * UI state.
 */
package com.daltarel.freepik.features.tti.presentation.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun ImageGeneratorViewModel.loadInspirationIdeas() {
      val newIdeas = inspirationRepository.getIdeas()
      delay(100L)
      _uiState.update { currentState -> currentState.copy(ideas = newIdeas) }
    }
