package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.flow.update

internal suspend fun Auth2FAModalBottomFragmentViewModel.validateCode(
    email: String,
    csrfToken: String,
) {
    // Loading starts and the button is disabled before the suspending call, so the button stays
    // off until a result arrives.
    _state.update { it.copy(isLoading = true, validateButtonEnabled = false) }
    val code = _state.value.code
    when (val result = clock.verifyCode(code, email, csrfToken)) {
        is ResultWrapper.Success -> {
            _state.update { it.copy(isLoading = false, loginSuccess = result.value) }
        }
        is ResultWrapper.Failure -> {
            // The button is re-enabled only if the code in state at update time is still complete.
            _state.update {
                it.copy(
                    isLoading = false,
                    validateButtonEnabled = isCodeComplete(it.code, false),
                    errorMessage = ErrorMessageResolver.getStringById(
                        context,
                        R.string.twofa_code_incorrect,
                    ),
                )
            }
        }
        // A null result is shown as an unexpected error, not as an incorrect code.
        null -> {
            _state.update {
                it.copy(
                    isLoading = false,
                    validateButtonEnabled = isCodeComplete(it.code, false),
                    errorMessage = ErrorMessageResolver.getStringById(
                        context,
                        R.string.twofa_unexpected_error,
                    ),
                )
            }
        }
    }
}
