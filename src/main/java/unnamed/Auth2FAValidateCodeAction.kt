/*
 * Runs one two-factor code check on the view model: it sets the state to loading, sends the typed
 * code, email and CSRF token to the verify use case, and writes the outcome back into the same
 * state flow.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

internal suspend fun TwoFactorViewModel.validateCode(
    email: String,
    csrfToken: String,
) {
    // Clears validateButtonEnabled until the result arrives; both error branches then recompute it
    // from the current code.
    mutableState.update { it.copy(isLoading = true, validateButtonEnabled = false) }
    val code = mutableState.value.code
    when (val result = validateCodeUseCase.verifyCode(code, email, csrfToken)) {
        is ResultWrapper.Success -> {
            mutableState.update { it.copy(isLoading = false, loginSuccess = result.value) }
        }
        is ResultWrapper.Failure -> {
            mutableState.update {
                it.copy(
                    isLoading = false,
                    validateButtonEnabled = TwoFactorViewModel.isCodeComplete(it.code, false),
                    errorMessage = ErrorMessageResolver.getStringById(
                        resourceProvider,
                        R.string.twofa_code_incorrect,
                    ),
                )
            }
        }
        // A null result gets its own unexpected-error text instead of the incorrect-code message.
        null -> {
            mutableState.update {
                it.copy(
                    isLoading = false,
                    validateButtonEnabled = TwoFactorViewModel.isCodeComplete(it.code, false),
                    errorMessage = ErrorMessageResolver.getStringById(
                        resourceProvider,
                        R.string.twofa_unexpected_error,
                    ),
                )
            }
        }
    }
}
