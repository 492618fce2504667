package auth

import unnamed.AuthRepository
import unnamed.LoginResponseView
import unnamed.ResultWrapper
import unnamed.UserDomainModel
import unnamed.UserSessionLocalDataSource

/**
 * Email and password login (POST v2/login on the identity service). When the reply carries tokens
 * the session is started; a reply asking for a second factor carries none and starts nothing.
 */
class LoginService(
    private val authRepository: AuthRepository,
    private val sessionStore: UserSessionLocalDataSource,
) {
    suspend fun login(email: String, password: String, recaptchaToken: String): ResultWrapper<UserDomainModel> {
        return when (val result = authRepository.login(email, password, recaptchaToken)) {
            is ResultWrapper.Success -> {
                val user = result.value.data?.asDomainModel() ?: UserDomainModel()
                val accessToken = user.accessToken
                val refreshToken = user.refreshToken
                if (accessToken != null && refreshToken != null) {
                    sessionStore.startUserSession(user.expiresIn ?: 0, accessToken, refreshToken)
                }
                ResultWrapper.Success(user)
            }
            is ResultWrapper.Failure -> result
        }
    }

    /** Starts the session of a login finished elsewhere (the second-factor check); a reply without tokens starts nothing. */
    suspend fun startSession(login: LoginResponseView) {
        val accessToken = login.accessToken ?: return
        val refreshToken = login.refreshToken ?: return
        sessionStore.startUserSession(login.expiresIn ?: 0, accessToken, refreshToken)
    }
}
