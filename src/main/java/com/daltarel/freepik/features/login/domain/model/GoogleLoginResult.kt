package com.daltarel.freepik.features.login.domain.model

/**
 * DoCompleteGoogleLoginUseCase.invoke switches over these subclasses with no else branch, so a new
 * subclass must be given an outcome there before it compiles.
 */
sealed class GoogleLoginResult {
    /**
     * Google Sign-In successful
     *
     * @property idToken The Google ID token to be sent to backend
     */
    data class Success(
        val idToken: String,
    ) : GoogleLoginResult()

    /**
     * User cancelled the sign-in process
     */
    data object Cancelled : GoogleLoginResult()

    /**
     * No Google credentials available on device
     */
    data object NoCredentials : GoogleLoginResult()

    /**
     * Error occurred during Google Sign-In
     *
     * @property exception The exception that caused the error
     * @property errorType Categorized error type for specific handling
     */
    data class Error(
        val exception: Throwable,
        val errorType: GoogleLoginErrorType = GoogleLoginErrorType.UNKNOWN,
    ) : GoogleLoginResult()
}
