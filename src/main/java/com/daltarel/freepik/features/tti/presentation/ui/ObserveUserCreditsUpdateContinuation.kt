/*
 * Copies each credits value collected from the repository into the view model state's userCredits,
 * leaving other state fields unchanged.
 */
package com.daltarel.freepik.features.tti.presentation.ui

import kotlinx.coroutines.flow.update
import unnamed.CreditsLeftView

/**
 * FLOW: [ImageGeneratorViewModel.observeUserCredits] → observeUserCreditsContinuation() → observeUserCreditsUpdateContinuation()
 */
internal suspend fun observeUserCreditsUpdateContinuation(viewModel: ImageGeneratorViewModel, credits: CreditsLeftView) {
    // The update call retries the copy if state changes concurrently, so other state changes are
    // not lost.
    viewModel.state.update {
        it.copy(
            userCredits = credits
        )
    }
}
