/*
 * Asks the view model's handler for a survey URL suffix in the launching intent and stores it, or
 * null, as openSurveyForm in the UI state.
 */
package com.daltarel.freepik.features.host.presentation.ui

import android.content.Intent
import kotlinx.coroutines.flow.update

class HandleInAppMessageCoroutine(
    private val viewModel: MainActivityViewModel,
    private val intent: Intent,
) {

    suspend operator fun invoke() {
        val suffix: String? = viewModel.inAppMessageHandler.resolveSurveyUrl(intent)
        viewModel.uiState.update { currentState ->
            currentState.copy(openSurveyForm = suffix)
        }
    }
}
