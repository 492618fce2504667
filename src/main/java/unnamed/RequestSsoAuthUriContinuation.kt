package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun SsoLoginViewModel.requestSsoAuthUri(
    email: String,
    recaptchaToken: String
) {
    // Both outcomes hide the connected view and show the form. Success sets ssoUri and Failure sets
    // error.
    when (val result = authRepository.getSsoAuthUri(email, recaptchaToken)) {
        is ResultWrapper.Success -> {
            _state.update {
                it.copy(
                    showConnected = false,
                    showForm = true,
                    ssoUri = result.value
                )
            }
        }

        is ResultWrapper.Failure -> {
            _state.update {
                it.copy(
                    showConnected = false,
                    showForm = true,
                    error = result.value
                )
            }
        }
    }
}
