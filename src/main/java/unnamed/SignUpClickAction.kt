package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SignUpClickAction(
    val viewModel: SignUpViewModel,
    val currentState: SignUpViewModel.UiState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is not used. The work goes through the reCAPTCHA handler's dispatch with a token action
     * (executeSignUp with the state snapshot) and an error action.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.recaptchaHandler.dispatch(
            { token -> viewModel.viewModelScope.launch { viewModel.executeSignUp(currentState, token) } },
            { error -> viewModel.handleResult(error) }
        )
    }
}
