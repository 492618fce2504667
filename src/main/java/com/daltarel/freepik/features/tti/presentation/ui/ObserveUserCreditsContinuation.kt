package com.daltarel.freepik.features.tti.presentation.ui

import kotlinx.coroutines.flow.collectLatest

/**
 * FLOW: [ImageGeneratorViewModel.observeUserCredits] → observeUserCreditsContinuation() → [observeUserCreditsUpdateContinuation]
 */
internal suspend fun observeUserCreditsContinuation(viewModel: ImageGeneratorViewModel) =
    viewModel.currentUserRepository.getCreditsLeft().collectLatest { observeUserCreditsUpdateContinuation(viewModel, it) }
