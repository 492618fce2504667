/*
 * Suspending sign-in that runs loginUseCase and passes Success data to loginSuccess and Failure's
 * throwable to handleLoginFailure.
 */
package unnamed

internal suspend fun LoginViewModel.basicSingIn(user: String, password: String, recaptchaToken: String?) {
    when (val result = loginUseCase(user, password, recaptchaToken)) {
        is Result2.Success -> loginSuccess(result.data)
        is Result2.Failure -> handleLoginFailure(result.throwable)
    }
}
