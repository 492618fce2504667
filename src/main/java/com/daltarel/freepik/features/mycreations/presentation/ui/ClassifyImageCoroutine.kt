/*
 * Classifies a creation's image through the view model's repository. When the result is flagged,
 * it marks the view model's current creation as moderated and recomputes the like-tooltip flag in
 * the shared UI state.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import kotlinx.coroutines.flow.update
import unnamed.ClassificationResult
import unnamed.Result2
import unnamed.ScreenSource

class ClassifyImageCoroutine(
    private val creation: Result2,
    private val viewModel: CreationImageDetailFragmentViewModel,
    private val url: String
) {
    suspend operator fun invoke() {
        val result: ClassificationResult =
            viewModel.classifyRepository.classify(creation.id, url, ScreenSource.CREATION_DETAIL)
        // Any result other than Flagged leaves the view model untouched.
        if (result !is ClassificationResult.Flagged) return

        // Only update if the classified creation is still the one being shown
        val currentCreation: Result2 = viewModel.currentCreation ?: return
        if (currentCreation.id != creation.id) return

        // Assigned before the state update, so a shouldShowLikeTooltip that reads currentCreation
        // sees the moderated copy.
        viewModel.currentCreation = currentCreation.copy(isModerated = true)

        viewModel.uiState.update { state ->
            state.copy(showLikeTooltip = viewModel.shouldShowLikeTooltip())
        }
    }
}
