/*
 * Receives Google sign-in progress events and turns each Retrying event into a localized progress
 * message in the session screen's state.
 */
package com.daltarel.freepik.features.login.presentation.ui

import com.daltarel.freepik.R
import com.daltarel.freepik.features.login.framework.auth.GoogleLoginManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class LoginProgressCollector(private val viewModel: SessionFragmentViewModel) :
    FlowCollector<GoogleLoginManager.LoginProgress> {
    override suspend fun emit(value: GoogleLoginManager.LoginProgress) {
        when (value) {
            GoogleLoginManager.LoginProgress.Retrying -> {
                // The text is looked up again on each Retrying event, and update then replaces
                // only progressMessage.
                val message = viewModel.resources.getStringById(R.string.google_signin_retrying)
                viewModel.mutableState.update {
                    it.copy(progressMessage = message)
                }
            }
        }
    }
}
