package auth

import com.daltarel.freepik.data.remote.profile.schemes.OauthLoginResponseScheme
import com.daltarel.freepik.data.remote.profile.schemes.WrapperScheme
import unnamed.AuthRepository
import unnamed.ResultWrapper
import unnamed.UserDomainModel
import unnamed.UserSessionLocalDataSource

/** Email sign-up (POST v2/signup on the identity service). */
class SignUpService(
    private val authRepository: AuthRepository,
    private val sessionStore: UserSessionLocalDataSource,
) {
    suspend fun signUp(email: String, password: String, recaptchaToken: String, disableNews: Boolean): ResultWrapper<WrapperScheme<OauthLoginResponseScheme>> =
        authRepository.signUp(email, password, recaptchaToken, disableNews)

    /** Signs up and starts the session with the tokens of the reply, when it carries them. */
    suspend fun registerAndAutoLogin(email: String, password: String, recaptchaToken: String, disableNews: Boolean): ResultWrapper<UserDomainModel> {
        return when (val result = signUp(email, password, recaptchaToken, disableNews)) {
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
}
