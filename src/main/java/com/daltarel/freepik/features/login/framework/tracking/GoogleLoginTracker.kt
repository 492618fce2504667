/*
 * Records analytics events for each stage of a Google sign-in flow: start, method attempts,
 * credential requests with timeouts and retries, token handling, the backend call, errors and the
 * final result. Every public method builds a fresh Bundle from createBaseProperties, which gathers
 * device, app version, Play Services version and a timestamp. It then adds event-specific keys and
 * passes the bundle with an event name to trackBundleEvent on the injected helper. The class keeps
 * no mutable state, so its methods can be called in any order. The Context is used only for
 * package lookups, Play Services availability and account queries.
 */
package com.daltarel.freepik.features.login.framework.tracking

import android.accounts.AccountManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import com.daltarel.freepik.features.login.domain.model.GoogleLoginErrorType
import com.daltarel.freepik.features.login.domain.model.GoogleLoginResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import unnamed.PaywallConfigHelper

class GoogleLoginTracker(
	private val postHogManager: PaywallConfigHelper,
	private val context: Context,
) {
	
	
	/**
	 * Returns a new Bundle on each call, so keys added by one event never leak into another.
	 * Lookups that throw fall back to marker strings instead of dropping the event.
	 */
	private fun createBaseProperties(): Bundle {
		return Bundle().apply {
			// Device information
			putString("device_manufacturer", Build.MANUFACTURER)
			putString("device_model", Build.MODEL)
			putString("device_brand", Build.BRAND)
			putInt("android_api_level", Build.VERSION.SDK_INT)
			putString("android_version", Build.VERSION.RELEASE)
			
			// App information
			try {
				// Flag 0 asks only for basic package info. Version name and code are read from the
				// same PackageInfo.
				val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
				putString("app_version", packageInfo.versionName)
				// longVersionCode exists only from API 28 (P). Below that, the int versionCode is
				// widened, so app_version_code is a Long on every API level.
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					putLong("app_version_code", packageInfo.longVersionCode)
				} else {
					@Suppress("DEPRECATION")
					putLong("app_version_code", packageInfo.versionCode.toLong())
				}
			} catch (e: Exception) {
				// Only app_version gets a fallback here, so app_version_code is absent from the
				// bundle whenever this branch runs.
				putString("app_version", "unknown")
			}
			
			// Google Play Services information
			try {
				// When Play Services is not installed, getPackageInfo throws. gms_version then
				// becomes "not_found" and no gms_version_code key is written.
				val gmsPackageInfo = context.packageManager.getPackageInfo("com.google.android.gms", 0)
				putString("gms_version", gmsPackageInfo.versionName)
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					putLong("gms_version_code", gmsPackageInfo.longVersionCode)
				} else {
					@Suppress("DEPRECATION")
					putLong("gms_version_code", gmsPackageInfo.versionCode.toLong())
				}
			} catch (e: Exception) {
				putString("gms_version", "not_found")
			}
			
			// Timestamp
			putLong("event_timestamp", System.currentTimeMillis())
		}
	}
	
	fun trackLoginStarted() {
		val properties = createBaseProperties().apply {
			// Google Play Services info
			val googleApiAvailability = GoogleApiAvailability.getInstance()
			// The result is a ConnectionResult int. It is stored as the raw code string, as a
			// readable name, and as gps_available, which is true only for SUCCESS.
			val playServicesStatus = googleApiAvailability.isGooglePlayServicesAvailable(context)
			putString("gps_status_code", playServicesStatus.toString())
			putString("gps_status_name", getGooglePlayServicesStatusName(playServicesStatus))
			
			putBoolean("gps_available", playServicesStatus == ConnectionResult.SUCCESS)
		}
		
		postHogManager.trackBundleEvent(properties, "google_login_started")
	}
	
	fun trackOneTapAttempt() {
		val properties = createBaseProperties().apply {
			putString("method", "one_tap")
			// Both values are fixed constants describing this attempt type. They are not read from
			// any request object.
			putBoolean("filter_by_authorized_accounts", false)
		}
		
		postHogManager.trackBundleEvent(properties, "google_login_method_attempt")
	}
	
	fun trackTraditionalAttempt() {
		val properties = createBaseProperties().apply {
			putString("method", "traditional")
			putBoolean("filter_by_authorized_accounts", false)
			putBoolean("auto_select_enabled", true)
		}
		
		postHogManager.trackBundleEvent(properties, "google_login_method_attempt")
	}
	
	fun trackCredentialRequestStarted(method: String, attempt: Int = 1) {
		val properties = createBaseProperties().apply {
			putString("method", method)
			// timeout_ms is hard-coded rather than passed in, so the event reports 60000 whatever
			// timeout the caller actually used.
			putLong("timeout_ms", 60000L)
			putInt("attempt", attempt)
		}
		
		postHogManager.trackBundleEvent(properties, "google_login_credential_request_started")
	}
	
	fun trackCredentialRequestSuccess(method: String, credentialType: String) {
		val properties = createBaseProperties().apply {
			putString("method", method)
			putString("credential_type", credentialType)
		}
		
		postHogManager.trackBundleEvent(properties, "google_login_credential_request_success")
	}
	
	fun trackCredentialRequestFailed(method: String, exception: Throwable) {
		val properties = createBaseProperties().apply {
			putString("method", method)
			// simpleName is null for anonymous classes, which gives "Unknown". error_cause is "No
			// cause" when there is no cause or the cause has no message.
			putString("error_type", exception::class.simpleName ?: "Unknown")
			putString("error_message", exception.message ?: "No message")
			putString("error_cause", exception.cause?.message ?: "No cause")
		}
		
		postHogManager.trackBundleEvent(properties, "google_login_credential_request_failed")
	}
	
	fun trackCredentialRequestTimeout(method: String, attempt: Int = 1) {
		val properties = createBaseProperties().apply {
			putString("method", method)
			putLong("timeout_ms", 60000L)
			putString("error_type", "TimeoutCancellationException")
			putInt("attempt", attempt)
			// max_attempts is a constant 2. attempt defaults to 1 when the caller omits it.
			putInt("max_attempts", 2)
		}
		
		postHogManager.trackBundleEvent(properties, "google_login_timeout")
	}
	
	fun trackCredentialRequestRetry(method: String, attempt: Int) {
		val properties = createBaseProperties().apply {
			putString("method", method)
			putInt("previous_attempt", attempt)
			// Derived from the single argument, so retry number 1 is logged as previous_attempt 1
			// and next_attempt 2.
			putInt("next_attempt", attempt + 1)
			putString("retry_reason", "timeout")
		}
		
		postHogManager.trackBundleEvent(properties, "google_login_retry")
	}
	
	fun trackTokenObtained(type: String) {
		val properties = createBaseProperties().apply {
			putString("credential_type", type)
		}
		
		postHogManager.trackBundleEvent(properties, "google_login_token_obtained")
	}
	
	fun trackTokenEmpty(type: String) {
		val properties = createBaseProperties().apply {
			putString("credential_type", type)
			// error_type is a fixed marker here, unlike the exception-based error_type in the
			// failure methods.
			putString("error_type", "EmptyToken")
		}
		
		postHogManager.trackBundleEvent(properties, "google_login_token_empty")
	}
	
	fun trackTokenProcessingStarted(type: String) {
		val properties = createBaseProperties().apply {
			putString("credential_type", type)
		}
		
		postHogManager.trackBundleEvent(properties, "google_login_token_processing_started")
	}
	
	fun trackTokenCreationFailed(type: String, exception: Throwable) {
		val properties = createBaseProperties().apply {
			putString("credential_type", type)
			putString("error_type", exception::class.simpleName ?: "Unknown")
			putString("error_message", exception.message ?: "No message")
		}
		
		postHogManager.trackBundleEvent(properties, "google_login_token_creation_failed")
	}
	
	fun trackNonCustomCredential(type: String) {
		val properties = createBaseProperties().apply {
			// This method uses the key credential_class, while the other token methods use
			// credential_type for the same argument.
			putString("credential_class", type)
			putString("error_type", "NonCustomCredential")
		}
		
		postHogManager.trackBundleEvent(properties, "google_login_non_custom_credential")
	}
	
	fun trackUnsupportedCredentialType(type: String) {
		val properties = createBaseProperties().apply {
			putString("credential_type", type)
			putString("error_type", "UnsupportedCredentialType")
		}
		
		postHogManager.trackBundleEvent(properties, "google_login_unsupported_credential")
	}
	
	fun trackBackendApiCall(
		success: Boolean,
		errorMessage: String? = null,
		email: String? = null,
		googleSub: String? = null
	) {
		// Nullable arguments add their keys only when they are non-null, so a missing key means
		// "not supplied" and never means an empty value. email and google_sub are sent exactly as
		// passed.
		val properties = createBaseProperties().apply {
			putBoolean("api_success", success)
			if (errorMessage != null) {
				putString("api_error", errorMessage)
			}
			if (email != null) {
				putString("email", email)
			}
			if (googleSub != null) {
				putString("google_sub", googleSub)
			}
		}
		
		postHogManager.trackBundleEvent(properties, "google_login_backend_api")
	}
	
	fun trackLoginError(errorType: GoogleLoginErrorType, exception: Throwable) {
		val properties = createBaseProperties().apply {
			// The enum constant name is lowercased, so TIMEOUT is sent as "timeout".
			putString("error_category", errorType.name.lowercase())
			putString("error_type", exception::class.simpleName ?: "Unknown")
			putString("error_message", exception.message ?: "No message")
			putString("error_cause", exception.cause?.message ?: "No cause")
			
			// Add error-specific information
			when (errorType) {
				GoogleLoginErrorType.GOOGLE_PLAY_SERVICES_ERROR -> {
					// Google Play Services related errors
					val googleApiAvailability = GoogleApiAvailability.getInstance()
					// Availability is queried again at error time, which may differ from the
					// status recorded when the login started.
					val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
					putString("gps_status_code", status.toString())
					putString("gps_status_name", getGooglePlayServicesStatusName(status))
				}
				
				GoogleLoginErrorType.NO_CREDENTIALS -> {
					// Check if user has any Google accounts
					val hasGoogleAccounts = hasGoogleAccounts()
					putBoolean("has_google_accounts", hasGoogleAccounts)
				}
				
				GoogleLoginErrorType.TIMEOUT -> {
					putLong("timeout_ms", 60000L)
				}
				
				else -> {
				}
			}
		}
		
		postHogManager.trackBundleEvent(properties, "google_login_error")
	}
	
	fun trackPrerequisitesFailed(reason: String, details: String? = null) {
		val properties = createBaseProperties().apply {
			putString("failure_reason", reason)
			// failure_details is written only when it is non-null; reason is always present.
			if (details != null) {
				putString("failure_details", details)
			}
		}
		
		postHogManager.trackBundleEvent(properties, "google_login_prerequisites_failed")
	}
	
	fun trackCompleteLoginFlow(
		success: Boolean,
		errorType: String? = null,
		durationMs: Long? = null
	) {
		val properties = createBaseProperties().apply {
			putBoolean("flow_success", success)
			if (errorType != null) {
				putString("flow_error", errorType)
			}
			// duration_ms is omitted when null, so it is not confused with a real zero-length
			// flow.
			if (durationMs != null) {
				putLong("duration_ms", durationMs)
			}
		}
		
		postHogManager.trackBundleEvent(properties, "google_login_flow_complete")
	}
	
	fun trackLoginResult(result: GoogleLoginResult) {
		// Success sends the base properties only. Error results are routed to trackLoginError, so
		// they appear as google_login_error and never as a separate result event.
		when (result) {
			is GoogleLoginResult.Success -> {
				val properties = createBaseProperties()
				postHogManager.trackBundleEvent(properties, "google_login_success")
			}
			is GoogleLoginResult.Cancelled -> {
				val properties = createBaseProperties().apply {
					putString("result", "cancelled")
				}
				postHogManager.trackBundleEvent(properties, "google_login_cancelled")
			}
			is GoogleLoginResult.NoCredentials -> {
				val properties = createBaseProperties().apply {
					putString("result", "no_credentials")
				}
				postHogManager.trackBundleEvent(properties, "google_login_no_credentials")
			}
			is GoogleLoginResult.Error -> {
				trackLoginError(result.errorType, result.exception)
			}
		}
	}
	
	/**
	 * Five known codes map to fixed names. Any other code n becomes "UNKNOWN_n", which keeps the
	 * raw number visible.
	 */
	private fun getGooglePlayServicesStatusName(statusCode: Int): String {
		return when (statusCode) {
			ConnectionResult.SUCCESS -> "SUCCESS"
			ConnectionResult.SERVICE_MISSING -> "SERVICE_MISSING"
			ConnectionResult.SERVICE_DISABLED -> "SERVICE_DISABLED"
			ConnectionResult.SERVICE_INVALID -> "SERVICE_INVALID"
			ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> "SERVICE_VERSION_UPDATE_REQUIRED"
			else -> "UNKNOWN_$statusCode"
		}
	}
	
	/**
	 * Any exception from AccountManager is caught and reported as no accounts. The result is true
	 * only when at least one "com.google" account is returned.
	 */
	private fun hasGoogleAccounts(): Boolean {
		return try {
			val accountManager = AccountManager.get(context)
			val accounts = accountManager.getAccountsByType("com.google")
			accounts.isNotEmpty()
		} catch (e: Exception) {
			false
		}
	}
	
}
