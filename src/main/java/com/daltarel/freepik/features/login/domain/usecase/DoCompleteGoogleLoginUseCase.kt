package com.daltarel.freepik.features.login.domain.usecase

import android.app.Activity
import android.util.Base64
import com.daltarel.freepik.features.login.domain.model.GoogleLoginErrorType
import com.daltarel.freepik.features.login.domain.model.GoogleLoginResult
import com.daltarel.freepik.features.login.framework.auth.GoogleLoginManager
import com.daltarel.freepik.features.login.framework.tracking.GoogleLoginTracker
import org.json.JSONObject
import unnamed.ApiError
import unnamed.DoGoogleLoginUseCase
import unnamed.IdentityModels
import unnamed.Result2
import kotlinx.coroutines.flow.SharedFlow

/**
 * Complete Google Sign-In use case
 *
 * This use case orchestrates the entire Google Sign-In flow:
 * 1. Initiates Google Sign-In via GoogleLoginManager
 * 2. If successful, sends the token to backend via DoGoogleLoginUseCase
 * 3. Returns success or the error
 *
 * @param googleLoginManager Manager for Google Sign-In operations
 * @param doGoogleLoginUseCase Use case for backend authentication
 * @param googleLoginTracker Tracker for the backend call result
 */
class DoCompleteGoogleLoginUseCase(
    private val googleLoginManager: GoogleLoginManager,
    private val doGoogleLoginUseCase: DoGoogleLoginUseCase,
    private val googleLoginTracker: GoogleLoginTracker,
) {
    /**
     * Progress of the Google sign-in, taken from [GoogleLoginManager.loginProgress].
     */
    val loginProgress: SharedFlow<GoogleLoginManager.LoginProgress> = googleLoginManager.loginProgress

    /**
     * Execute complete Google Sign-In flow
     *
     * @param activity Activity used for the sign-in
     * @param track Passed on to [doGoogleLoginUseCase]
     * @return Success with Unit, or ApiError on failure
     */
    suspend operator fun invoke(
        activity: Activity,
        track: Boolean = false,
    ): Result2<Unit> =
        // Step 1: Get Google ID token from GoogleLoginManager
        when (val loginResult = googleLoginManager.attemptLogin(activity)) {
            is GoogleLoginResult.Success -> {
                // Step 2: Send token to backend for authentication
                val idToken = loginResult.idToken
                // Email and subject from the token's payload, used for tracking only
                val jwtPayload =
                    runCatching {
                        // Only the payload, the second dot-separated part of the ID token, is
                        // read, and its signature is not checked. It feeds tracking only, so
                        // malformed base64 or JSON yields null instead of failing the login.
                        val parts = idToken.split('.')
                        if (parts.size >= 2) {
                            // Token parts are base64url without padding, so these flags are needed
                            // for decode to accept them.
                            val payloadJson =
                                String(
                                    Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP),
                                    Charsets.UTF_8,
                                )
                            val json = JSONObject(payloadJson)
                            // optString returns an empty string for a missing key, and ifEmpty
                            // turns that into null for the tracker.
                            IdentityModels.Identity(
                                email = json.optString("email").ifEmpty { null },
                                googleSub = json.optString("sub").ifEmpty { null },
                            )
                        } else {
                            null
                        }
                    }.getOrNull()

                // A null result means the backend login succeeded; any non-null ApiError is
                // treated as a failure.
                val error = doGoogleLoginUseCase(idToken, track)
                if (error == null) {
                    googleLoginTracker.trackBackendApiCall(true, null, jwtPayload?.email, jwtPayload?.googleSub)
                    Result2.Success(Unit)
                } else {
                    // The tracker takes a plain string. ProviderError reports its message, and
                    // any other ApiError type falls back to toString().
                    val errorMessage =
                        when (error) {
                            is ApiError.MessageError -> error.message
                            is ApiError.ProviderError -> error.message
                            is ApiError.NetworkError2 -> error.message
                            else -> error.toString()
                        }
                    googleLoginTracker.trackBackendApiCall(false, errorMessage, jwtPayload?.email, jwtPayload?.googleSub)
                    Result2.Failure(error)
                }
            }

            is GoogleLoginResult.Error -> {
                // Map Google login error to domain error
                val domainError = mapGoogleErrorToDomainError(loginResult)
                Result2.Failure(domainError)
            }

            is GoogleLoginResult.Cancelled -> {
                // Cancellation still ends as a Failure, so callers receive it the same way as
                // other errors.
                Result2.Failure(
                    ApiError.MessageError("User cancelled Google login"),
                )
            }

            is GoogleLoginResult.NoCredentials -> {
                Result2.Failure(
                    ApiError.MessageError("No Google credentials available"),
                )
            }
        }

    /**
     * Maps Google login errors to domain-level ApiError instances
     *
     * @param googleError The Google login error
     * @return Domain ApiError
     */
    private fun mapGoogleErrorToDomainError(googleError: GoogleLoginResult.Error): ApiError {
        // Each errorType becomes a MessageError with a user-facing text. The original exception is
        // dropped here.
        val message =
            when (googleError.errorType) {
                // This error type is separate from GoogleLoginResult.NoCredentials, which invoke
                // maps to a different message.
                GoogleLoginErrorType.NO_CREDENTIALS -> {
                    "No Google account found. Please add a Google account to your device."
                }

                GoogleLoginErrorType.GOOGLE_PLAY_SERVICES_ERROR -> {
                    "Google Play Services is not available or needs to be updated."
                }

                GoogleLoginErrorType.CREDENTIAL_PROVIDER_ERROR -> {
                    "Google authentication failed. Please try again."
                }

                GoogleLoginErrorType.NETWORK_ERROR -> {
                    "Network error during Google authentication."
                }

                GoogleLoginErrorType.TIMEOUT -> {
                    "Google Sign-In is taking too long to respond. Please update Google Play Services and try again, or sign in with your email."
                }

                GoogleLoginErrorType.UNKNOWN -> {
                    "An unexpected error occurred during Google authentication."
                }
            }

        return ApiError.MessageError(message)
    }
}
