/*
 * Runs Google sign-in for the given activity with the current newsletter choice and writes the
 * outcome into the session screen's state. Both outcomes clear the loading flag, and success also
 * clears any earlier error.
 */
package com.daltarel.freepik.features.login.presentation.ui

import android.app.Activity
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update
import unnamed.ApiError
import unnamed.Result2

class StartGoogleLoginAction(private val viewModel: SessionFragmentViewModel, private val activity: Activity) {
    suspend operator fun invoke() {
        when (val result = viewModel.googleLoginUseCase.invoke(
            activity,
            viewModel.state.value.newsLetter
        )) {
            is Result2.Success -> {
                viewModel.mutableState.update {
                    it.copy(loading = false, loginSuccess = true, error = null)
                }
            }

            is Result2.Failure -> {
                val error = result.error
                // An ApiError.MessageError shows its own message text, and any other failure falls
                // back to a generic localized sign-in error string.
                val message = when (error) {
                    is ApiError.MessageError -> error.message
                    else -> viewModel.resources.getStringById(R.string.error_google_sign_in_failed)
                }
                viewModel.mutableState.update {
                    it.copy(loading = false, loginSuccess = false, error = message)
                }
            }
        }
    }
}
