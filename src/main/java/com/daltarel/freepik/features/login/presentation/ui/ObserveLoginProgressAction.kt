/*
 * Suspends while collecting the Google login progress flow and hands each event to
 * LoginProgressCollector.
 */
package com.daltarel.freepik.features.login.presentation.ui

class ObserveLoginProgressAction(private val viewModel: SessionFragmentViewModel) {
    suspend operator fun invoke() {
        viewModel.googleLoginUseCase.loginProgress.collect(LoginProgressCollector(viewModel))
    }
}
