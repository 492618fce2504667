package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun CheckRecaptchaCoroutine(
    viewModel: BasicLoginFragmentViewModel,
    email: String,
    password: String
) {
    // Loading is shown and any earlier error cleared before the recaptcha check starts.
    viewModel.uiState.update { it.copy(isLoading = true, hasError = false) }
    viewModel.validator.observe(
        { token: String -> viewModel.login(email, password, token) },
        { viewModel.onRecaptchaFailed() }
    )
}
