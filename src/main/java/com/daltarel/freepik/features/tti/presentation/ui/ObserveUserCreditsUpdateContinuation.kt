package com.daltarel.freepik.features.tti.presentation.ui

import kotlinx.coroutines.flow.update
import unnamed.CreditsLeftView

/**
 * FLOW: [ImageGeneratorFragmentViewModel.observeUserCredits] → observeUserCreditsContinuation() → observeUserCreditsUpdateContinuation()
 */
internal suspend fun observeUserCreditsUpdateContinuation(viewModel: ImageGeneratorFragmentViewModel, credits: CreditsLeftView) {
    // Only userCredits is replaced, so the other state fields stay as they are.
    viewModel.state.update {
        it.copy(
            userCredits = credits
        )
    }
}
