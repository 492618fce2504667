package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun SsoLoginFragmentViewModel.requestSsoAuthUri(
    email: String,
    recaptchaToken: String
) {
    // Both outcomes hide the connected view and show the form. Right sets ssoUri and Left sets
    // error.
    when (val result = oauthDataSoruce.remote.getSsoAuthUri(email, recaptchaToken)) {
        is Either.Right -> {
            _state.update {
                it.copy(
                    showConnected = false,
                    showForm = true,
                    ssoUri = result.value
                )
            }
        }

        is Either.Left -> {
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
