/*
 * Copies each credit value from episodeViewModel.dispatcher() into the view model's state;
 * observeUserCredits suspends until that flow completes or the caller is cancelled.
 */
package com.daltarel.freepik.features.videoGenerator.presentation.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class UserCreditsObserver(private val viewModel: VideoGeneratorActivityViewModel) {

    // Mirrors the latest user credits into the screen state.
    suspend fun observeUserCredits() {
        viewModel.episodeViewModel.dispatcher().collectLatest { credits ->
            viewModel.state.update {
                // The previous state is thrown away, not merged.
                VideoGeneratorActivityViewModel.UserCreditsState(credits)
            }
        }
    }

}
