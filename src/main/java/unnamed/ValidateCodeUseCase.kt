package unnamed

/** Checks the e-mailed two-factor pin; the signed-in user on success, null on any failure. */
class ValidateCodeUseCase(private val repository: AuthRepository) {

    suspend fun validate(email: String, csrfToken: String?, code: String): LoginResponseView? =
        when (val result = repository.loginWithOauth(email, code, csrfToken.orEmpty())) {
            is ResultWrapper.Success -> result.value.data?.toLoginResponseView()
            is ResultWrapper.Failure -> null
        }
}
