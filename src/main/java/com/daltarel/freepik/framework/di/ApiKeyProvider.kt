/*
 * Exposes keys and ids held in the native-keys library through JNI functions. The companion's
 * initializer loads the library once, when the class is first initialized, so the load comes
 * before any native call, and it records the outcome in nativeLibraryLoaded. The three instance
 * getters return an empty string when the load failed. The resolve helpers and googleWebClientId
 * call native code directly, so their callers must check nativeLibraryLoaded first.
 */
package com.daltarel.freepik.framework.di

import io.sentry.android.core.SentryLogcatAdapter

class ApiKeyProvider {
    private external fun getUsersApiKeyNative(): String

    private external fun getProfileApiKeyNative(): String

    private external fun getFreepikApiKeyNative(): String

    private external fun getOAuthClientIdNative(): String

    private external fun getPosthogApiKeyNative(): String

    private external fun getRevenueCatApiKeyNative(): String

    private external fun getFacebookAppIdNative(): String

    private external fun getFacebookClientTokenNative(): String

    fun getFreepikApiKey(): String {
        // Calling an external function whose library did not load throws UnsatisfiedLinkError, so
        // the flag is checked first and an error is logged instead.
        if (!nativeLibraryLoaded) return "".also { SentryLogcatAdapter.e("Acme Debug", "Acme debug - Native library not loaded, returning empty key") }
        return getFreepikApiKeyNative()
    }

    /** The user service's key (the users key), guarded like the keys above. */
    fun getApiKey(): String {
        if (!nativeLibraryLoaded) return "".also { SentryLogcatAdapter.e("Acme Debug", "Acme debug - Native library not loaded, returning empty key") }
        return getUsersApiKeyNative()
    }

    fun getProfileApiKey(): String {
        if (!nativeLibraryLoaded) return "".also { SentryLogcatAdapter.e("Acme Debug", "Acme debug - Native library not loaded, returning empty key") }
        return getProfileApiKeyNative()
    }

    /** The OAuth web client id the Google sign-in asks tokens for; its caller checks the library first. */
    val googleWebClientId: String
        get() = getOAuthClientIdNative()

    companion object {
        @JvmField
        val nativeLibraryLoaded =
            try {
                // The platform maps this name to its own library file name, such as
                // libnative-keys.so on Android.
                System.loadLibrary("native-keys")
                true
            } catch (e: UnsatisfiedLinkError) {
                SentryLogcatAdapter.d("Acme Debug", "Acme debug - Failed to load native-keys library", e)
                false
            }

        // @JvmStatic also makes each helper a static method on ApiKeyProvider for Java callers.
        // Each helper takes a provider because the native functions are instance members.
        @JvmStatic
        fun resolveUsersApiKey(provider: ApiKeyProvider): String = provider.getUsersApiKeyNative()

        @JvmStatic
        fun resolveOAuthClientId(provider: ApiKeyProvider): String = provider.getOAuthClientIdNative()

        @JvmStatic
        fun resolveRevenueCatApiKey(provider: ApiKeyProvider): String = provider.getRevenueCatApiKeyNative()

        @JvmStatic
        fun resolvePosthogApiKey(provider: ApiKeyProvider): String = provider.getPosthogApiKeyNative()

        @JvmStatic
        fun resolveFacebookAppId(provider: ApiKeyProvider): String = provider.getFacebookAppIdNative()

        @JvmStatic
        fun resolveFacebookClientToken(provider: ApiKeyProvider): String = provider.getFacebookClientTokenNative()
    }
}
