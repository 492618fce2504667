package com.daltarel.freepik.features.login.domain.model

/**
 * Adding a value breaks the build until it gets a message in
 * DoCompleteGoogleLoginUseCase.mapGoogleErrorToDomainError, whose when has no else branch.
 */
enum class GoogleLoginErrorType {
    /**
     * No Google credentials found on device
     */
    NO_CREDENTIALS,

    /**
     * Google Play Services not available or outdated
     */
    GOOGLE_PLAY_SERVICES_ERROR,

    /**
     * Credential provider error
     */
    CREDENTIAL_PROVIDER_ERROR,

    /**
     * Network connection error
     */
    NETWORK_ERROR,

    /**
     * Timeout occurred
     */
    TIMEOUT,

    /**
     * Unknown error
     */
    UNKNOWN,
}
