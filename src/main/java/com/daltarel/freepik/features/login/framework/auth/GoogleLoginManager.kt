/*
 * Signs a user in with Google through Credential Manager and turns every outcome into a
 * GoogleLoginResult. attemptLogin first checks the client ID and Play Services availability. It
 * then runs an authorized-accounts One Tap request and, on any non-success, a Sign in with Google
 * button request. Both requests pass through one helper that creates a Credential Manager per
 * attempt, applies the timeout, maps exceptions to results and hands a returned credential to a
 * parser that extracts the ID token. A timeout that is retried emits Retrying on loginProgress.
 */
package com.daltarel.freepik.features.login.framework.auth

import android.app.Activity
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.NoCredentialException
import com.daltarel.freepik.features.login.domain.model.GoogleLoginErrorType
import com.daltarel.freepik.features.login.domain.model.GoogleLoginResult
import com.daltarel.freepik.features.login.framework.tracking.GoogleLoginTracker
import com.daltarel.freepik.framework.di.ApiKeyProvider
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withTimeout
import unnamed.ErrorReporter

/**
 * Google Sign-In through Credential Manager.
 *
 * Tries One Tap with authorized accounts first, then falls back to the
 * Sign in with Google button flow. Each credential request runs under a timeout,
 * and every step is reported to the error reporter and the login tracker.
 */
class GoogleLoginManager(
	private val sentryLogger: ErrorReporter,
	private val googleLoginTracker: GoogleLoginTracker,
	private val apiKeyProvider: ApiKeyProvider,
	/** Where the credential comes from: the system Credential Manager, unless given another (tests). */
	private val credentialManagerFactory: (Activity) -> CredentialManager = { CredentialManager.create(it) },
) {

	// Progress events for collectors of loginProgress; Retrying is the only one and is emitted
	// just before a timed-out request is sent again.
	sealed interface LoginProgress {
		data object Retrying : LoginProgress
	}

	// Computed once on first use and then cached. When the native library is not loaded the value
	// is empty, and validatePrerequisites rejects it before any credential request is built.
	private val clientId by lazy {
		if (!ApiKeyProvider.nativeLibraryLoaded) {
			SentryLogcatAdapter.e("Freepik Debug", "Freepik debug - Native library not loaded, returning empty key")
			return@lazy ""
		}
		
		apiKeyProvider.googleWebClientId
	}

	// This flow has no replay or buffer, so emit suspends until current subscribers take the
	// event, and an event sent while nobody collects is lost. Collectors must subscribe before
	// attemptLogin runs to see Retrying.
	private val _loginProgress = MutableSharedFlow<LoginProgress>()
	val loginProgress: SharedFlow<LoginProgress> = _loginProgress.asSharedFlow()

	// Runs the whole flow and returns its result; the start time feeds the total duration passed
	// to trackCompleteLoginFlow.
	suspend fun attemptLogin(activity: Activity): GoogleLoginResult {
		val flowStartTime = System.currentTimeMillis()
		var result: GoogleLoginResult
		
		googleLoginTracker.trackLoginStarted()

		// Every exception except cancellation is turned into a result, so this method returns
		// unless its scope is cancelled. Catch order
		// follows the same subclass rules as the request helper.
		try {
			// A non-null value is a prerequisite failure. It is tracked as the result and returned
			// at once, so trackCompleteLoginFlow is not called on this path.
			val validationResult = validatePrerequisites(activity)
			if (validationResult != null) {
				result = validationResult
				googleLoginTracker.trackLoginResult(result)
				return result
			}
			
			googleLoginTracker.trackOneTapAttempt()
			// Credential Manager exceptions from the request are already converted to results
			// inside the request helper, so the catch blocks below only see what is thrown outside
			// it.
			result = attemptOneTapSignIn(activity)

		} catch (e: NoCredentialException) {
			// Falls back to the button flow, whose own result, success or failure, becomes the
			// final result.
			ErrorReporter.recordCredentialFailure("One Tap failed, trying Sign in with Google button flow", e)
			googleLoginTracker.trackTraditionalAttempt()
			result = attemptSignInWithGoogleButtonFlow(activity)

		} catch (e: GetCredentialProviderConfigurationException) {
			sentryLogger.reportException("Google Play Services configuration error", e)
			result = GoogleLoginResult.Error(e, GoogleLoginErrorType.GOOGLE_PLAY_SERVICES_ERROR)

		} catch (e: GetCredentialException) {
			when (e) {
				is GetCredentialCancellationException -> {
					ErrorReporter.recordCredentialFailure("Google Sign-In cancelled by user", e)
				}
				else -> {
					sentryLogger.reportException("Credential error during Google Sign-In", e)
				}
			}
			// Cancellation and other credential errors share one error type; they differ only in
			// how they are reported above.
			result = GoogleLoginResult.Error(e, GoogleLoginErrorType.CREDENTIAL_PROVIDER_ERROR)

		} catch (e: CancellationException) {
			throw e

		} catch (e: Exception) {
			sentryLogger.reportException("Unexpected error during Google Sign-In", e)
			result = GoogleLoginResult.Error(e, GoogleLoginErrorType.UNKNOWN)
		}

		googleLoginTracker.trackLoginResult(result)
		
		// The tracker's errorType receives the exception message, which is null both for non-error
		// results and for exceptions without a message.
		val errorMessage = if (result is GoogleLoginResult.Error) result.exception.message else null
		// Measures wall time from the start, so it covers validation and both request flows; if
		// both requests time out it is at least 120000 ms.
		val totalDuration = System.currentTimeMillis() - flowStartTime
		googleLoginTracker.trackCompleteLoginFlow(
			success = result is GoogleLoginResult.Success,
			errorType = errorMessage,
			durationMs = totalDuration
		)
		
		return result
	}

	// Asks only for accounts already authorized for this app, without auto-selecting one. Any
	// non-success result, whether no credentials, cancellation, timeout or an error, falls through
	// to the button flow.
	private suspend fun attemptOneTapSignIn(activity: Activity): GoogleLoginResult {
		val googleIdOption = GetGoogleIdOption.Builder()
			.setFilterByAuthorizedAccounts(true)
			.setServerClientId(clientId)
			.setAutoSelectEnabled(false)
			.build()

		val request = GetCredentialRequest.Builder()
			.addCredentialOption(googleIdOption)
			.build()

		val result = executeCredentialRequest(request, "OneTap-Authorized", activity)

		return if (result is GoogleLoginResult.Success) {
			result
		} else {
			attemptSignInWithGoogleButtonFlow(activity)
		}
	}

	// Builds the button-style request with the same client ID; unlike One Tap, its result is
	// returned as is with no further fallback.
	private suspend fun attemptSignInWithGoogleButtonFlow(activity: Activity): GoogleLoginResult {
		val signInOption = GetSignInWithGoogleOption.Builder(clientId).build()
		val request = GetCredentialRequest.Builder()
			.addCredentialOption(signInOption)
			.build()

		return executeCredentialRequest(request, "SignInWithGoogle", activity)
	}

	// Starts the attempt count at 1, the value handleTimeoutWithRetry compares against
	// MAX_RETRY_ATTEMPTS.
	private suspend fun executeCredentialRequest(
		request: GetCredentialRequest,
		method: String,
		activity: Activity
	): GoogleLoginResult {
		return executeCredentialRequestWithRetry(request, method, activity, 1)
	}

	// Tracks the attempt, runs the request under the timeout and maps every outcome to a result.
	// Catch order matters here. TimeoutCancellationException is a CancellationException, so it
	// must come before the rethrow clause. NoCredentialException and the provider configuration
	// exception are GetCredentialException subclasses, so they must come before the general clause
	// or they would be mapped as plain credential errors.
	private suspend fun executeCredentialRequestWithRetry(
		request: GetCredentialRequest,
		method: String,
		activity: Activity,
		currentAttempt: Int
	): GoogleLoginResult {
		googleLoginTracker.trackCredentialRequestStarted(method, currentAttempt)

		return try {
			// The Credential Manager is created inside the timed block, once per attempt. If
			// getCredential runs longer than 60000 ms, the block throws
			// TimeoutCancellationException.
			val response = withTimeout(CREDENTIAL_REQUEST_TIMEOUT_MS) {
				val credentialManager = credentialManagerFactory(activity)
				credentialManager.getCredential(
					context = activity,
					request = request
				)
			}

			// Only the credential's class name is tracked here; the result itself comes from
			// processCredentialResponse.
			val credentialType = response.credential::class.simpleName ?: "Unknown"
			googleLoginTracker.trackCredentialRequestSuccess(method, credentialType)
			processCredentialResponse(response)

		} catch (e: TimeoutCancellationException) {
			handleTimeoutWithRetry(e, request, method, activity, currentAttempt)

		} catch (e: NoCredentialException) {
			ErrorReporter.recordCredentialFailure("No credentials available for method: $method", e)
			googleLoginTracker.trackCredentialRequestFailed(method, e)
			// No credentials is returned as its own result rather than an Error, so callers can
			// tell it apart from failures.
			GoogleLoginResult.NoCredentials

		} catch (e: GetCredentialProviderConfigurationException) {
			sentryLogger.reportException("Provider configuration error during $method", e)
			googleLoginTracker.trackCredentialRequestFailed(method, e)
			GoogleLoginResult.Error(e, GoogleLoginErrorType.GOOGLE_PLAY_SERVICES_ERROR)

		} catch (e: GetCredentialException) {
			when (e) {
				is GetCredentialCancellationException -> {
					ErrorReporter.recordCredentialFailure("Sign-in cancelled by user for method: $method", e)
				}
				else -> {
					sentryLogger.reportException("Credential request failed for method: $method", e)
				}
			}
			googleLoginTracker.trackCredentialRequestFailed(method, e)
			GoogleLoginResult.Error(e, GoogleLoginErrorType.CREDENTIAL_PROVIDER_ERROR)

		} catch (e: CancellationException) {
			// Rethrown so that cancelling the caller's scope stops the flow instead of becoming an
			// error result.
			throw e

		} catch (e: Exception) {
			sentryLogger.reportException("Unexpected error in credential request for method: $method", e)
			googleLoginTracker.trackCredentialRequestFailed(method, e)
			GoogleLoginResult.Error(e, GoogleLoginErrorType.UNKNOWN)
		}
	}

	// Either retries with the attempt number incremented or, once the limit is reached, returns a
	// TIMEOUT error. With MAX_RETRY_ATTEMPTS at 1 and the first attempt numbered 1, the check 1 >=
	// 1 holds at once, so a timeout returns the error without retrying. At 2, attempt 1 would
	// retry and attempt 2 would end with the error.
	private suspend fun handleTimeoutWithRetry(
		e: TimeoutCancellationException,
		request: GetCredentialRequest,
		method: String,
		activity: Activity,
		currentAttempt: Int
	): GoogleLoginResult {
		
		if (currentAttempt >= MAX_RETRY_ATTEMPTS) {
			sentryLogger.reportException("Timeout during $method Google Sign-In after $currentAttempt attempts", 
				e
			)
			googleLoginTracker.trackCredentialRequestTimeout(method, currentAttempt)
			return GoogleLoginResult.Error(e, GoogleLoginErrorType.TIMEOUT)
		}

		sentryLogger.reportException("Timeout during $method Google Sign-In (attempt $currentAttempt), retrying...", 
			e
		)
		googleLoginTracker.trackCredentialRequestRetry(method, currentAttempt)
		// Sent before the next attempt so collectors learn of the retry while it runs; this call
		// can suspend until subscribers receive it.
		_loginProgress.emit(LoginProgress.Retrying)
		return executeCredentialRequestWithRetry(request, method, activity, currentAttempt + 1)
	}

	// Accepts only a CustomCredential of one of the two Google ID token types listed, parses its
	// data bundle and returns the token. Every other shape, a parse failure or an empty token
	// becomes a CREDENTIAL_PROVIDER_ERROR.
	private fun processCredentialResponse(response: GetCredentialResponse): GoogleLoginResult {
		val credential = response.credential
		
		return if (credential is CustomCredential &&
			(credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL ||
			 credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_SIWG_CREDENTIAL")) {
			
			googleLoginTracker.trackTokenProcessingStarted(credential.type)
			
			try {
				val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
				val idToken = googleIdTokenCredential.idToken
				
				// A parsed credential can still carry an empty token, which is treated as an error
				// rather than a success.
				if (idToken.isNotEmpty()) {
					googleLoginTracker.trackTokenObtained(credential.type)
					GoogleLoginResult.Success(idToken)
				} else {
					val error = IllegalStateException("Google ID token is empty")
					sentryLogger.reportException("Empty ID token received", error)
					googleLoginTracker.trackTokenEmpty(credential.type)
					GoogleLoginResult.Error(error, GoogleLoginErrorType.CREDENTIAL_PROVIDER_ERROR)
				}
			} catch (e: Exception) {
				sentryLogger.reportException("Error creating GoogleIdTokenCredential", e)
				googleLoginTracker.trackTokenCreationFailed(credential.type, e)
				GoogleLoginResult.Error(e, GoogleLoginErrorType.CREDENTIAL_PROVIDER_ERROR)
			}
		} else if (credential is CustomCredential) {
			// A custom credential of another type; its type string goes into both the exception
			// and the tracking call.
			val error = IllegalStateException("Unsupported credential type: ${credential.type}")
			sentryLogger.reportException("Unsupported credential type", error)
			googleLoginTracker.trackUnsupportedCredentialType(credential.type)
			GoogleLoginResult.Error(error, GoogleLoginErrorType.CREDENTIAL_PROVIDER_ERROR)
		} else {
			val error = IllegalStateException("Non-CustomCredential received: ${credential::class.simpleName}")
			sentryLogger.reportException("Invalid credential type", error)
			googleLoginTracker.trackNonCustomCredential(credential::class.simpleName ?: "Unknown")
			GoogleLoginResult.Error(error, GoogleLoginErrorType.CREDENTIAL_PROVIDER_ERROR)
		}
	}

	// ===== Validation Methods =====

	private fun validatePrerequisites(activity: Activity): GoogleLoginResult? {
		// Returns null when sign-in can proceed, or the first failure found. The client ID must be
		// non-empty and end with the listed suffix; an ID ending in any other domain fails here
		// before Play Services is checked.
		if (clientId.isEmpty() || !clientId.endsWith("apps.googleusercontent.com")) {
			val error = IllegalStateException("Invalid OAuth Client ID: $clientId")
			sentryLogger.reportException("Invalid OAuth Client ID configuration", error)
			googleLoginTracker.trackPrerequisitesFailed("invalid_client_id", clientId)
			return GoogleLoginResult.Error(error, GoogleLoginErrorType.CREDENTIAL_PROVIDER_ERROR)
		}
		
		val gmsApi = GoogleApiAvailability.getInstance()
		val availability = gmsApi.isGooglePlayServicesAvailable(activity)
		// Any status other than SUCCESS blocks sign-in, and the numeric status is passed to the
		// tracker as text.
		if (availability != ConnectionResult.SUCCESS) {
			val error = IllegalStateException("Google Play Services not available: $availability")
			sentryLogger.reportException("Google Play Services not available", error)
			googleLoginTracker.trackPrerequisitesFailed(
				"google_play_services_error",
				"Status code: $availability"
			)
			return GoogleLoginResult.Error(error, GoogleLoginErrorType.GOOGLE_PLAY_SERVICES_ERROR)
		}
		
		return null
	}

	companion object {
		/**
		 * Applies to each attempt separately, so One Tap and the button flow together can wait
		 * about twice this long.
		 */
		private const val CREDENTIAL_REQUEST_TIMEOUT_MS = 60000L  // 60 seconds
		/**
		 * Compared with attempt numbers that start at 1, so this is the total number of attempts,
		 * not the number of extra retries.
		 */
		private const val MAX_RETRY_ATTEMPTS = 1
	}
}
