/*
 * The checks stop at the first failing rule, and that error goes through the same handleResult
 * path as a repository failure. registerAndAutoLogin is reached only for a valid form.
 */
package unnamed

import android.util.Patterns
import kotlinx.coroutines.flow.update

/**
 * Validates the sign-up form, then signs up and updates the state with the result.
 */
internal suspend fun SignUpViewModel.executeSignUp(
    currentState: SignUpViewModel.UiState,
    recaptchaToken: String,
) {
    // The order decides the message: a blank email reports that it is required, not badly
    // formatted, and a five-character password fails the length rule before the match check.
    val validationError: ApiError? = when {
        currentState.email.isBlank() ->
            ApiError.NetworkError2("Email is required")
        !Patterns.EMAIL_ADDRESS.matcher(currentState.email).matches() ->
            ApiError.NetworkError2("Invalid email format")
        currentState.password.isBlank() ->
            ApiError.NetworkError2("Password is required")
        currentState.password.length < 6 ->
            ApiError.NetworkError2("Password must be at least 6 characters")
        currentState.password != currentState.confirmPassword ->
            ApiError.NetworkError2("Passwords do not match")
        else -> null
    }

    // recaptchaToken and disallowNewsletter are sent only when validation passes.
    val result =
        if (validationError != null) ResultWrapper.Failure(validationError)
        else authRepository.registerAndAutoLogin(
            currentState.email,
            currentState.password,
            recaptchaToken,
            currentState.disallowNewsletter,
        )

    when (result) {
        is ResultWrapper.Success -> {
            // Success clears loading and sets loginSuccess; on failure, handleResult decides the
            // state change.
            uiStateFlow.update {
                it.copy(
                    loading = false,
                    loginSuccess = true,
                )
            }
        }
        is ResultWrapper.Failure -> {
            handleResult(result.error)
        }
    }
}
