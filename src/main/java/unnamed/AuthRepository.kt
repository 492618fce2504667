package unnamed

import com.daltarel.freepik.data.remote.profile.schemes.OauthLoginResponseScheme
import com.daltarel.freepik.data.remote.profile.schemes.WrapperScheme

/** The identity service's calls (ProfileAuthApi) as results; graph case 9 binds AuthRepositoryImpl. */
interface AuthRepository {
    suspend fun signUp(email: String, password: String, recaptchaToken: String, disableNews: Boolean): ResultWrapper<WrapperScheme<OauthLoginResponseScheme>>
    suspend fun login(email: String, password: String, recaptchaToken: String): ResultWrapper<WrapperScheme<OauthLoginResponseScheme>>
    suspend fun request2FA(email: String, csrfToken: String): ApiError?
    suspend fun fetchUserProfile(refreshToken: String): ResultWrapper<UserDomainModel>
    suspend fun getSsoAuthUri(email: String, recaptchaToken: String): ResultWrapper<String>
    suspend fun loginWithOauth(email: String, otp: String, csrfToken: String): ResultWrapper<PagedWrapper<UserDomainModel>>
    suspend fun loginWithSsoCode(code: String): ResultWrapper<WrapperScheme<OauthLoginResponseScheme>>
    suspend fun loginWithGoogle(idToken: String, disableNews: Boolean): ResultWrapper<WrapperScheme<OauthLoginResponseScheme>>
}
