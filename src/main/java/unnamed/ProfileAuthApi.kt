/*
 * Declares the Retrofit endpoints for sign-up, basic login, Google and SSO login, email-PIN
 * two-factor steps and token refresh. Every call is a suspending POST with a body and a client_id
 * query parameter. Sign-up and basic login also send lang, and the two two-factor calls send an
 * x-csrf-token header. Most calls return Response, so callers can read status codes and error
 * bodies. verifyEmailPinOtp and refreshToken return the body directly, so Retrofit throws
 * HttpException on a non-2xx reply.
 */
package unnamed

import com.daltarel.freepik.data.remote.profile.body.BasicLoginBodyRequest
import com.daltarel.freepik.data.remote.profile.body.BasicSignUpBodyRequest
import com.daltarel.freepik.data.remote.profile.body.GoogleLoginBodyRequest
import com.daltarel.freepik.data.remote.profile.body.RefreshTokenBodyRequest
import com.daltarel.freepik.data.remote.profile.body.SsoAuthCodeBodyRequest
import com.daltarel.freepik.data.remote.profile.body.SsoAuthUriBodyRequest
import com.daltarel.freepik.data.remote.profile.schemes.OauthLoginResponseScheme
import com.daltarel.freepik.data.remote.profile.schemes.Request2FABodyScheme
import com.daltarel.freepik.data.remote.profile.schemes.SsoAuthUriResponseScheme
import com.daltarel.freepik.data.remote.profile.schemes.Verifying2FABodyScheme
import com.daltarel.freepik.data.remote.profile.schemes.WrapperScheme
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Query

interface ProfileAuthApi {

    @HTTP(method = "POST", path = "v2/signup", hasBody = true)
    suspend fun signUp(
        @Body body: BasicSignUpBodyRequest,
        @Query("lang") language: String,
        @Query("client_id") clientId: String
    ): Response<WrapperScheme<OauthLoginResponseScheme>>

    @HTTP(method = "POST", path = "v2/login", hasBody = true)
    suspend fun login(
        @Body body: BasicLoginBodyRequest,
        @Query("lang") language: String,
        @Query("client_id") clientId: String
    ): Response<WrapperScheme<OauthLoginResponseScheme>>

    @HTTP(
        method = "POST",
        path = "v2/multi-factor/generate-otp/email-pin",
        hasBody = true
    )
    /**
     * The payload type is Any, so callers get the wrapper and status but no typed data.
     */
    suspend fun generateEmailPinOtp(
        @Header("x-csrf-token") xCSRFToken: String,
        @Body body: Request2FABodyScheme,
        @Query("client_id") clientId: String
    ): Response<WrapperScheme<Any>>

    @HTTP(
        method = "POST",
        path = "v2/multi-factor/verify-otp/email-pin",
        hasBody = true
    )
    suspend fun verifyEmailPinOtp(
        @Header("x-csrf-token") xCSRFToken: String,
        @Body body: Verifying2FABodyScheme,
        @Query("client_id") clientId: String
    ): WrapperScheme<OauthLoginResponseScheme>

    @HTTP(
        method = "POST",
        path = "v2/login/auth-code",
        hasBody = true
    )
    suspend fun loginWithAuthCode(
        @Body body: SsoAuthCodeBodyRequest,
        @Query("client_id") clientId: String
    ): Response<WrapperScheme<OauthLoginResponseScheme>>

    @HTTP(
        method = "POST",
        path = "v2/login/google",
        hasBody = true
    )
    suspend fun loginWithGoogle(
        @Body body: GoogleLoginBodyRequest,
        @Query("client_id") clientId: String
    ): Response<WrapperScheme<OauthLoginResponseScheme>>

    @HTTP(
        method = "POST",
        path = "v2/login/auth-uri",
        hasBody = true
    )
    /**
     * Unlike the other Response-returning calls, this payload is not wrapped in WrapperScheme.
     */
    suspend fun getSsoAuthUri(
        @Body body: SsoAuthUriBodyRequest,
        @Query("client_id") clientId: String
    ): Response<SsoAuthUriResponseScheme>

    @HTTP(
        method = "POST",
        path = "v2/token/refresh",
        hasBody = true
    )
    /**
     * Sends only the refresh body and client_id; it has no lang query and no CSRF header.
     */
    suspend fun refreshToken(
        @Body body: RefreshTokenBodyRequest,
        @Query("client_id") clientId: String
    ): WrapperScheme<OauthLoginResponseScheme>
}
