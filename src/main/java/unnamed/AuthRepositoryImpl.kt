/*
 * Calls the profile authentication API for sign-up, email and password login, two-factor pin
 * request and check, token refresh, SSO and Google login. Each call turns the HTTP response into a
 * ResultWrapper or a nullable ApiError. Every request sends the fixed client id
 * "magnific_android", and most also send a client secret from ApiKeyProvider and a language that
 * AuthConfig resolves from CompanyInfo. The login result carries the "x-csrf-token" header value,
 * and callers pass it to request2FA and loginWithOauth. Error bodies go through
 * extractErrorMessage, and the server message is preferred over the fixed text or string
 * resources.
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.data.remote.profile.body.BasicLoginBodyRequest
import com.daltarel.freepik.data.remote.profile.body.BasicSignUpBodyRequest
import com.daltarel.freepik.data.remote.profile.body.GoogleLoginBodyRequest
import com.daltarel.freepik.data.remote.profile.body.RefreshTokenBodyRequest
import com.daltarel.freepik.data.remote.profile.body.SsoAuthCodeBodyRequest
import com.daltarel.freepik.data.remote.profile.body.SsoAuthUriBodyRequest
import com.daltarel.freepik.data.remote.profile.schemes.OauthLoginResponseScheme
import com.daltarel.freepik.data.remote.profile.schemes.Request2FABodyScheme
import com.daltarel.freepik.data.remote.profile.schemes.Verifying2FABodyScheme
import com.daltarel.freepik.data.remote.profile.schemes.WrapperScheme
import com.daltarel.freepik.framework.di.ApiKeyProvider
import org.json.JSONException
import org.json.JSONObject
import unnamed.ApiError.MessageError

/**
 * Turns every ProfileAuthApi call into a ResultWrapper or ApiError value. Request and parsing exceptions
 * are caught inside each method and not rethrown.
 */
class AuthRepositoryImpl(
    private val apiService: ProfileAuthApi,
    private val preferences: CompanyInfo,
    private val apiKeyProvider: ApiKeyProvider,
    private val resources: ResourceProvider
) : AuthRepository {

    /**
     * Private helper that every method uses to read the "message" field of a non-successful
     * response's error body.
     */
    companion object {
        /**
         * Returns null when the body is not valid JSON or has no "message" key, so callers' null
         * fallbacks apply to both cases.
         */
        private fun extractErrorMessage(errorString: String): String? {
            // Example: '{"message":"Email taken"}' gives "Email taken", '{"error":1}' gives null,
            // and a non-JSON body such as an HTML page throws JSONException and also gives null.
            return try {
                val errorJson = JSONObject(errorString)
                if (errorJson.has("message")) errorJson.optString("message") else null
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }
    }
    
    /**
     * Returns Success only when the HTTP status is successful and the body's success flag is true.
     * A successful status with an empty body or success=false gets the same generic message as an
     * unexpected status.
     */
    override suspend fun signUp(email: String, password: String, recaptchaToken: String, disableNews: Boolean): ResultWrapper<WrapperScheme<OauthLoginResponseScheme>> {
        return try {
            val request = BasicSignUpBodyRequest(
                email = email,
                password = password,
                recaptchaToken = recaptchaToken,
                disableNews = disableNews,
                clientSecret = apiKeyProvider.getProfileApiKey()
            )
            // The third argument is the fixed client id, which every method in this class sends
            // unchanged.
            val responseEnvelope = apiService.signUp(
                request,
                AuthConfig.resolve(preferences.language),
                "magnific_android"
            )

            if (responseEnvelope.isSuccessful) {
                val wrapper = responseEnvelope.body()
                if (wrapper != null && wrapper.success) {
                    ResultWrapper.Success(wrapper)
                } else {
                    ResultWrapper.Failure(MessageError("An unknown error occurred"))
                }
            } else {
                val httpCode = responseEnvelope.code()
                // The error body is read once into a string here, and the parsed message is used
                // only by the 4xx branch below.
                val errorMessage = responseEnvelope.errorBody()?.string()?.let { extractErrorMessage(it) }
                
                // The first matching branch wins. For example, 409 with body {"message":"Email
                // taken"} gives "Email taken", 422 with a non-JSON body gives "Bad Request", and
                // 500 gives the unknown-error text.
                val failure = when {
                    httpCode == 4005 -> MessageError("reCAPTCHA validation failed. Please try again.")
                    httpCode in 400..499 -> MessageError(errorMessage ?: "Bad Request")
                    else -> MessageError("An unknown error occurred")
                }
                ResultWrapper.Failure(failure)
            }
        } catch (e: Exception) {
            // Exceptions from the call or from reading the error body are mapped by
            // ErrorMapper.mapThrowable instead of being rethrown.
            ErrorMapper.mapThrowable(e).let { ResultWrapper.Failure(it) }
        }
    }

    override suspend fun login(email: String, password: String, recaptchaToken: String): ResultWrapper<WrapperScheme<OauthLoginResponseScheme>> {
        return try {
            val requestBodyObject = BasicLoginBodyRequest(
                email = email,
                password = password,
                recaptchaToken = recaptchaToken,
                clientSecret = apiKeyProvider.getProfileApiKey()
            )

            val responseEnvelope = apiService.login(
                requestBodyObject,
                AuthConfig.resolve(preferences.language),
                "magnific_android"
            )

            if (responseEnvelope.isSuccessful) {
                val wrapper = responseEnvelope.body()
                // The header lookup yields null when the server omits the header, and that null is
                // stored as the token below.
                val csrfToken = responseEnvelope.headers()["x-csrf-token"]

                if (wrapper != null && wrapper.success) {
                    // The data is copied with the header's CSRF token so callers can pass it to
                    // request2FA and loginWithOauth. If data is null, Success is still returned
                    // with null data and no token.
                    val originalData = wrapper.data
                    val updatedData = originalData?.copy(csrfToken = csrfToken)
                    val updatedWrapper = wrapper.copy(data = updatedData)
                    ResultWrapper.Success(updatedWrapper)
                } else {
                    ResultWrapper.Failure(MessageError("An unknown error occurred"))
                }
            } else {
                val httpCode = responseEnvelope.code()
                val errorMessage = responseEnvelope.errorBody()?.string()?.let { extractErrorMessage(it) }
                
                // The status mapping is the same as in signUp, so both flows show identical
                // messages for the same status.
                val failure = when {
                    // reCAPTCHA-specific error handling
                    httpCode == 4005 -> MessageError("reCAPTCHA validation failed. Please try again.")

                    // Generic API error handling
                    httpCode in 400..499 -> MessageError(errorMessage ?: "Bad Request")
                    else -> MessageError("An unknown error occurred")
                }
                ResultWrapper.Failure(failure)
            }
        } catch (e: Exception) {
            ErrorMapper.mapThrowable(e).let { ResultWrapper.Failure(it) }
        }
    }

    /**
     * The result is inverted compared with the other methods: null means the pin request
     * succeeded, and a non-null ApiError describes the failure.
     */
    override suspend fun request2FA(email: String, csrfToken: String): ApiError? {
        return try {
            // Unlike signUp and login, the resolved language goes in the request body rather than
            // as a separate call argument.
            val requestBodyObject = Request2FABodyScheme(
                email = email,
                lang = AuthConfig.resolve(preferences.language),
                clientSecret = apiKeyProvider.getProfileApiKey()
            )

            val responseEnvelope = apiService.generateEmailPinOtp(
                csrfToken,
                requestBodyObject,
                "magnific_android"
            )

            // A missing body makes the safe call yield null, which is not equal to true, so the
            // request counts as failed.
            return if (responseEnvelope.isSuccessful && responseEnvelope.body()?.success == true) {
                null
            } else {
                // This branch also runs when the HTTP status succeeded but the body reported no
                // success, so fromHttpCode can receive a 2xx code.
                ErrorMapper.fromHttpCode(responseEnvelope.code())
            }
        } catch (e: Exception) {
            // Any exception becomes ApiError.Coded(0), and its details are dropped rather than
            // passed through ErrorMapper.
            ApiError.Coded(0)
        }
    }

    /** Trades the refresh token for new session tokens (POST v2/token/refresh). */
    override suspend fun fetchUserProfile(refreshToken: String): ResultWrapper<UserDomainModel> {
        // This call returns the parsed body directly instead of a response envelope, so HTTP
        // status handling depends on tryCall.
        return tryCall {
            val body = RefreshTokenBodyRequest(refreshToken = refreshToken, clientSecret = apiKeyProvider.getProfileApiKey())
            // Missing data does not fail the call: it produces a default UserDomainModel() inside
            // a Success.
            apiService.refreshToken(body, "magnific_android").data?.asDomainModel() ?: UserDomainModel()
        }
    }

    override suspend fun getSsoAuthUri(email: String, recaptchaToken: String): ResultWrapper<String> {
        return try {
            // Only the email and the reCAPTCHA token are sent; no client secret goes with this
            // request.
            val request = SsoAuthUriBodyRequest(
                email = email,
                recaptchaToken = recaptchaToken
            )
            val responseEnvelope = apiService.getSsoAuthUri(
                clientId = "magnific_android",
                body = request
            )

            if (responseEnvelope.isSuccessful) {
                val authUri = responseEnvelope.body()?.authUri
                // A successful status without an authUri is reported with the
                // sso_error_no_provider message rather than the generic SSO error.
                if (authUri != null) {
                    ResultWrapper.Success(authUri)
                } else {
                    ResultWrapper.Failure(MessageError(resources.getString(R.string.sso_error_no_provider)))
                }
            } else {
                val errorMessage = responseEnvelope.errorBody()?.string()?.let { extractErrorMessage(it) }
                // The server's message is shown when it can be parsed; otherwise the generic SSO
                // error string is used.
                ResultWrapper.Failure(MessageError(errorMessage ?: resources.getString(R.string.sso_error_generic)))
            }
        } catch (e: Exception) {
            ErrorMapper.mapThrowable(e).let { ResultWrapper.Failure(it) }
        }
    }

    /** Checks the emailed two-factor pin (POST v2/multi-factor/verify-otp/email-pin). */
    override suspend fun loginWithOauth(email: String, otp: String, csrfToken: String): ResultWrapper<PagedWrapper<UserDomainModel>> {
        // Only the verify call runs inside tryCall, and its result is reshaped below.
        val loginResult = tryCall {
            val body = Verifying2FABodyScheme(otp, email, AuthConfig.resolve(preferences.language), apiKeyProvider.getProfileApiKey())
            apiService.verifyEmailPinOtp(csrfToken, body, "magnific_android")
        }

        return when (loginResult) {
            is ResultWrapper.Success -> {
                // Null data still gives Success, carrying a PagedWrapper whose data is null.
                val userDomainModel = loginResult.value.data?.asDomainModel()
                val pagedWrapper = PagedWrapper<UserDomainModel>(data = userDomainModel)
                ResultWrapper.Success(pagedWrapper)
            }
            is ResultWrapper.Failure -> loginResult
        }
    }

    override suspend fun loginWithSsoCode(code: String): ResultWrapper<WrapperScheme<OauthLoginResponseScheme>> {
        return try {
            // The code argument is exchanged together with the client secret; no language or
            // reCAPTCHA token is sent.
            val request = SsoAuthCodeBodyRequest(
                code = code,
                clientSecret = apiKeyProvider.getProfileApiKey()
            )
            val responseEnvelope = apiService.loginWithAuthCode(
                clientId = "magnific_android",
                body = request
            )

            if (responseEnvelope.isSuccessful) {
                val body = responseEnvelope.body()
                if (body != null && body.success) {
                    ResultWrapper.Success(body)
                } else {
                    // A successful status with an empty body or success=false gets the same
                    // generic SSO text as a failed status without a parseable message.
                    ResultWrapper.Failure(MessageError(resources.getString(R.string.sso_error_generic)))
                }
            } else {
                val errorMessage = responseEnvelope.errorBody()?.string()?.let { extractErrorMessage(it) }
                ResultWrapper.Failure(MessageError(errorMessage ?: resources.getString(R.string.sso_error_generic)))
            }
        } catch (e: Exception) {
            ErrorMapper.mapThrowable(e).let { ResultWrapper.Failure(it) }
        }
    }

    /**
     * Unlike the other envelope-based methods, exceptions here become a fixed server-connection
     * message instead of going through ErrorMapper.
     */
    override suspend fun loginWithGoogle(idToken: String, disableNews: Boolean): ResultWrapper<WrapperScheme<OauthLoginResponseScheme>> {
        return try {
            val requestBody = GoogleLoginBodyRequest(
                idToken = idToken,
                disableNews = disableNews,
                clientSecret = apiKeyProvider.getProfileApiKey()
            )

            val responseEnvelope = apiService.loginWithGoogle(
                clientId = "magnific_android",
                body = requestBody
            )

            if (responseEnvelope.isSuccessful) {
                val body = responseEnvelope.body()
                if (body != null && body.success) {
                    ResultWrapper.Success(body)
                } else {
                    // Successful HTTP status but the body is missing or reports no success
                    ResultWrapper.Failure(MessageError(resources.getString(R.string.error_google_login)))
                }
            } else {
                val httpCode = responseEnvelope.code()
                val errorMessage = responseEnvelope.errorBody()?.string()?.let { extractErrorMessage(it) }

                // The branch order matters because the 2FA check must run before the plain 400
                // branch. Examples: 400 with message "2FA required" gives google_login_2fa_error,
                // 400 with "Invalid token" gives "Invalid token", 401 without a message gives
                // error_google_credentials, and 503 gives error_google_login. The contains check
                // is case-sensitive, so "2fa" would not match.
                val failureMessage = when {
                    httpCode == 4005 -> resources.getString(R.string.error_recaptcha_validation)
                    
                    // Specific known errors
                    httpCode == 400 && errorMessage != null && errorMessage.contains("2FA") -> resources.getString(R.string.google_login_2fa_error)
                    // A 400 without "2FA" in the message shows the server message, or the
                    // credentials string when no message could be parsed.
                    httpCode == 400 -> errorMessage ?: resources.getString(R.string.error_google_credentials)
                    
                    httpCode in 400..499 -> errorMessage ?: resources.getString(R.string.error_google_credentials)
                    else -> resources.getString(R.string.error_google_login)
                }

                ResultWrapper.Failure(MessageError(failureMessage))
            }
        } catch (e: Exception) {
            // Every exception, including a parsing failure after a response arrived, is reported
            // as a connection problem.
            ResultWrapper.Failure(MessageError(resources.getString(R.string.error_server_connection)))
        }
    }
}
