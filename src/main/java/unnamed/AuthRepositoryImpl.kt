package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.data.remote.profile.body.BasicLoginBodyRequest
import com.daltarel.freepik.data.remote.profile.body.BasicSignUpBodyRequest
import com.daltarel.freepik.data.remote.profile.body.GoogleLoginBodyRequest
import com.daltarel.freepik.data.remote.profile.body.SsoAuthCodeBodyRequest
import com.daltarel.freepik.data.remote.profile.body.SsoAuthUriBodyRequest
import com.daltarel.freepik.data.remote.profile.schemes.OauthLoginResponseScheme
import com.daltarel.freepik.data.remote.profile.schemes.Request2FABodyScheme
import com.daltarel.freepik.data.remote.profile.schemes.WrapperScheme
import com.daltarel.freepik.framework.di.ApiKeyProvider
import org.json.JSONException
import org.json.JSONObject
import unnamed.ApiError.MessageError

/**
 * Turns every ProfileAuthApi call into a Result or ApiError value. Request and parsing exceptions
 * are caught inside each method and not rethrown.
 */
class AuthRepositoryImpl(
    private val apiService: ProfileAuthApi,
    private val preferences: TextBundle,
    private val apiKeyProvider: ApiKeyProvider,
    private val resources: ResourceProvider
) : AuthRepository {

    companion object {
        /**
         * Returns null only when the body is not valid JSON. A JSON body without a "message" key
         * yields an empty string, not null, so callers' null fallbacks do not apply to it.
         */
        private fun extractErrorMessage(errorString: String): String? {
            return try {
                val errorJson = JSONObject(errorString)
                errorJson.optString("message")
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }
    }
    
    override suspend fun signUp(fullName: String, email: String, password: String, newsletterConsent: Boolean): Result<WrapperScheme> {
        return try {
            val request = BasicSignUpBodyRequest(
                fullName = fullName,
                email = email,
                password = password,
                redirectionUrl = newsletterConsent,
                apiKey = apiKeyProvider.getProfileApiKey()
            )
            val responseEnvelope = apiService.signUp(
                request,
                AuthConfig.resolve(preferences.text),
                "magnific_android"
            )

            if (responseEnvelope.raw.isSuccessful()) {
                val wrapper = responseEnvelope.body
                // A 2xx status alone is not enough. The body must be present and report success,
                // otherwise a generic failure is returned.
                if (wrapper != null && wrapper.success) {
                    Result.Success(wrapper)
                } else {
                    Result.Failure(MessageError("An unknown error occurred"))
                }
            } else {
                val httpCode = responseEnvelope.raw.code
                val errorMessage = responseEnvelope.errorBody?.string()?.let { extractErrorMessage(it) }
                
                // 4005 is not in 400..499, so this branch decides the message for that code on its
                // own. Any other code, such as 500 or 302, gets the generic text.
                val failure = when {
                    httpCode == 4005 -> MessageError("reCAPTCHA validation failed. Please try again.")
                    httpCode in 400..499 -> MessageError(errorMessage ?: "Bad Request")
                    else -> MessageError("An unknown error occurred")
                }
                Result.Failure(failure)
            }
        } catch (e: Exception) {
            ErrorMapper.mapThrowable(e).let { Result.Failure(it) }
        }
    }

    override suspend fun login(email: String, password: String, captchaToken: String): Result<WrapperScheme> {
        return try {
            val requestBodyObject = BasicLoginBodyRequest(
                email = email,
                password = password,
                captchaToken = captchaToken,
                apiKey = apiKeyProvider.getProfileApiKey()
            )

            val responseEnvelope = apiService.login(
                requestBodyObject,
                AuthConfig.resolve(preferences.text),
                "magnific_android"
            )

            if (responseEnvelope.raw.isSuccessful()) {
                val wrapper = responseEnvelope.body
                // Read before the success check. It may be null when the header is absent, and
                // that null is then copied into the payload.
                val csrfToken = responseEnvelope.raw.headers.get("x-csrf-token")

                if (wrapper != null && wrapper.success) {
                    // A payload of another type throws ClassCastException here. The catch below
                    // hands it to ErrorMapper, so it never reaches the caller as an exception.
                    val originalData = wrapper.data as OauthLoginResponseScheme?
                    val updatedData = originalData?.copy(csrfToken = csrfToken)
                    // If the body carries no data, updatedData is null and the returned wrapper
                    // holds no payload, not the original one.
                    val updatedWrapper = wrapper.copy(data = updatedData)
                    Result.Success(updatedWrapper)
                } else {
                    Result.Failure(MessageError("An unknown error occurred"))
                }
            } else {
                val httpCode = responseEnvelope.raw.code
                val errorMessage = responseEnvelope.errorBody?.string()?.let { extractErrorMessage(it) }
                
                val failure = when {
                    // reCAPTCHA-specific error handling
                    httpCode == 4005 -> MessageError("reCAPTCHA validation failed. Please try again.")

                    // Generic API error handling
                    httpCode in 400..499 -> MessageError(errorMessage ?: "Bad Request")
                    else -> MessageError("An unknown error occurred")
                }
                Result.Failure(failure)
            }
        } catch (e: Exception) {
            ErrorMapper.mapThrowable(e).let { Result.Failure(it) }
        }
    }

    override suspend fun request2FA(email: String, flowId: String): ApiError? {
        return try {
            val requestBodyObject = Request2FABodyScheme(
                pin = email,
                appType = AuthConfig.resolve(preferences.text),
                apiKey = apiKeyProvider.getProfileApiKey()
            )

            val responseEnvelope = apiService.generateEmailPinOtp(
                flowId,
                requestBodyObject,
                "magnific_android"
            )

            // Null means success. A 2xx whose body is missing or reports no success still returns
            // an error built from that 2xx code.
            return if (responseEnvelope.raw.isSuccessful() && responseEnvelope.body?.success == true) {
                null
            } else {
                ErrorMapper.fromHttpCode(responseEnvelope.raw.code)
            }
        } catch (e: Exception) {
            // Any exception thrown while building or sending the request becomes this fixed error,
            // regardless of its type.
            MessageError(0)
        }
    }

    override suspend fun fetchUserProfile(flowId: String): Result<UserDomainModel> {
        return CoroutineRunner.tryCall(
            FetchProfileCoroutine(this, flowId, null)
        )
    }

    override suspend fun getSsoAuthUri(provider: String, redirectUri: String): Result<String> {
        return try {
            val request = SsoAuthUriBodyRequest(
                authProvider = provider,
                redirectUri = redirectUri
            )
            val responseEnvelope = apiService.getSsoAuthUri(
                appType = "magnific_android",
                request = request
            )

            if (responseEnvelope.raw.isSuccessful()) {
                val authUri = responseEnvelope.body?.authUri
                // A 2xx without an authUri is reported as the no-provider error, not the generic
                // one.
                if (authUri != null) {
                    Result.Success(authUri)
                } else {
                    Result.Failure(MessageError(resources.getString(R.string.sso_error_no_provider)))
                }
            } else {
                // Falls back to the generic SSO string only when the error body is missing or is
                // not JSON.
                val errorMessage = responseEnvelope.errorBody?.string()?.let { extractErrorMessage(it) }
                Result.Failure(MessageError(errorMessage ?: resources.getString(R.string.sso_error_generic)))
            }
        } catch (e: Exception) {
            ErrorMapper.mapThrowable(e).let { Result.Failure(it) }
        }
    }

    override suspend fun loginWithOauth(provider: String, code: String, redirectUri: String): Result<PagedWrapper<UserDomainModel>> {
        val loginResult =
            CoroutineRunner.tryCall(OauthLoginCoroutine(this, redirectUri, provider, code, null))

        return when (loginResult) {
            is Result.Success -> {
                // A null or absent payload gives a PagedWrapper with null data, still wrapped as
                // Success.
                val userDomainModel = (loginResult.data.data as OauthLoginResponseScheme?)?.asDomainModel()
                val pagedWrapper = PagedWrapper<UserDomainModel>(
                    data = userDomainModel,
                    appType = 2
                )
                Result.Success(pagedWrapper)
            }
            is Result.Failure -> loginResult
        }
    }

    override suspend fun loginWithSsoCode(code: String): Result<WrapperScheme> {
        return try {
            val request = SsoAuthCodeBodyRequest(
                code = code,
                apiKey = apiKeyProvider.getProfileApiKey()
            )
            val responseEnvelope = apiService.loginWithAuthCode(
                appType = "magnific_android",
                request = request
            )

            if (responseEnvelope.raw.isSuccessful()) {
                val body = responseEnvelope.body
                // As in signUp, the body's own success flag decides the outcome, not just the HTTP
                // status.
                if (body != null && body.success) {
                    Result.Success(body)
                } else {
                    Result.Failure(MessageError(resources.getString(R.string.sso_error_generic)))
                }
            } else {
                val errorMessage = responseEnvelope.errorBody?.string()?.let { extractErrorMessage(it) }
                Result.Failure(MessageError(errorMessage ?: resources.getString(R.string.sso_error_generic)))
            }
        } catch (e: Exception) {
            ErrorMapper.mapThrowable(e).let { Result.Failure(it) }
        }
    }

    override suspend fun loginWithGoogle(credential: String, auxClientId: Boolean): Result<WrapperScheme> {
        return try {
            val requestBody = GoogleLoginBodyRequest(
                credential = credential,
                clientId = auxClientId,
                withCredentials = true,
                apiKey = apiKeyProvider.getProfileApiKey()
            )

            val responseEnvelope = apiService.loginWithGoogle(
                appType = "magnific_android",
                requestBody = requestBody
            )

            if (responseEnvelope.raw.isSuccessful()) {
                val body = responseEnvelope.body
                if (body != null && body.success) {
                    Result.Success(body)
                } else {
                    // Successful HTTP status but the body is missing or reports no success
                    Result.Failure(MessageError(resources.getString(R.string.error_google_login)))
                }
            } else {
                val httpCode = responseEnvelope.raw.code
                val errorMessage = responseEnvelope.errorBody?.string()?.let { extractErrorMessage(it) }

                val failureMessage = when {
                    // 4005 lies outside 400..499, so it needs its own branch. Codes outside both,
                    // such as 500, fall to the generic Google login message.
                    httpCode == 4005 -> resources.getString(R.string.error_recaptcha_validation)
                    
                    // Specific known errors
                    httpCode == 400 && errorMessage != null && errorMessage.contains("2FA") -> resources.getString(R.string.google_login_2fa_error)
                    httpCode == 400 -> errorMessage ?: resources.getString(R.string.error_google_credentials)
                    
                    httpCode in 400..499 -> errorMessage ?: resources.getString(R.string.error_google_credentials)
                    else -> resources.getString(R.string.error_google_login)
                }

                Result.Failure(MessageError(failureMessage))
            }
        } catch (e: Exception) {
            // Every exception gives the same connection message here. This method does not go
            // through ErrorMapper.
            Result.Failure(MessageError(resources.getString(R.string.error_server_connection)))
        }
    }
}
