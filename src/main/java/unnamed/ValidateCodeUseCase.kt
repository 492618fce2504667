package unnamed

/** Checks the e-mailed two-factor pin: the signed-in user, the service's failure, or null when it answers without a user. */
class ValidateCodeUseCase(private val repository: AuthRepository) {

    suspend fun verifyCode(code: String, email: String, csrfToken: String): ResultWrapper<LoginResponseView>? =
        when (val result = repository.loginWithOauth(email, code, csrfToken)) {
            is ResultWrapper.Success -> result.value.data?.toLoginResponseView()?.let { ResultWrapper.Success(it) }
            is ResultWrapper.Failure -> result
        }
}
