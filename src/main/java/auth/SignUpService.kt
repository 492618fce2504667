package auth

import com.daltarel.freepik.data.remote.profile.schemes.OauthLoginResponseScheme
import com.daltarel.freepik.data.remote.profile.schemes.WrapperScheme
import unnamed.AuthRepository
import unnamed.ResultWrapper

/** Email sign-up (POST v2/signup on the identity service). */
class SignUpService(private val authRepository: AuthRepository) {
    suspend fun signUp(email: String, password: String, recaptchaToken: String, disableNews: Boolean): ResultWrapper<WrapperScheme<OauthLoginResponseScheme>> =
        authRepository.signUp(email, password, recaptchaToken, disableNews)
}
