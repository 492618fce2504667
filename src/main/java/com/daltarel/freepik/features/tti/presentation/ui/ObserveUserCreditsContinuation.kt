package com.daltarel.freepik.features.tti.presentation.ui

import kotlinx.coroutines.flow.collectLatest

/**
 * FLOW: [ImageGeneratorFragmentViewModel.observeUserCredits] → observeUserCreditsContinuation() → [observeUserCreditsUpdateContinuation]
 */
internal suspend fun observeUserCreditsContinuation(viewModel: ImageGeneratorFragmentViewModel) =
    viewModel.currentUserRepository.getCreditsLeft().collectLatest { observeUserCreditsUpdateContinuation(viewModel, it) }
