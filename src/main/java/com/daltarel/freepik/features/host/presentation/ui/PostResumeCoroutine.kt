package com.daltarel.freepik.features.host.presentation.ui

import kotlinx.coroutines.flow.update

/** Runs on every resume: asks whether a survey is due and passes its form to the screen. */
class PostResumeCoroutine(
    private val viewModel: MainActivityViewModel,
) {

    suspend operator fun invoke() {
        val surveyUrl: String? = viewModel.sessionRepository.invoke()
        if (surveyUrl.isNullOrEmpty()) return
        viewModel.uiState.update { it.copy(openSurveyForm = surveyUrl) }
    }
}
