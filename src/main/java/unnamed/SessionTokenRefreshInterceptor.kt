/*
 * An interceptor that retries a request once after a 401 if the session can be recovered. On a
 * 401, intercept blocks on IO and either accepts a token that changed during the call or runs
 * refreshSession. refreshSession turns each SessionRefresher result into a boolean and calls
 * endSession only on Rejected. Exceptions are logged and swallowed, so a failed refresh returns
 * the original 401 rather than throwing.
 */
package unnamed

import java.net.HttpURLConnection
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import unnamed.Interceptor
import okhttp3.Response
import timber.log.Timber

class SessionTokenRefreshInterceptor(
    private val sessionStore: SessionDataSourceLocal,
    private val refreshUseCaseProvider: Provider<SessionRefresher>,
    private val endSessionUseCaseProvider: Provider<EndUserSessionUseCase>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // This is read before proceeding, so a token that another request swapped in during this
        // call can be detected below.
        val staleAccessToken = sessionStore.getAccessToken()
        val originalRequest = chain.request()
        val initialResponse = chain.proceed(originalRequest)

        // Because && short-circuits, the blocking refresh runs only for a 401 while getLocale is
        // non-null and non-empty.
        if (initialResponse.code == HttpURLConnection.HTTP_UNAUTHORIZED &&
            !sessionStore.getLocale().isNullOrEmpty() &&
            runBlocking(Dispatchers.IO) {
                val currentAccessToken = sessionStore.getAccessToken()
                // If access token already changed between requests, then we can assume that we already have a new one.
                if (currentAccessToken != null && currentAccessToken != staleAccessToken) {
                    return@runBlocking true
                }

                return@runBlocking refreshSession()
            }
        ) {
            // The 401 is closed before the retry so its body is not left open while a second
            // response is fetched.
            initialResponse.close()
            Timber.tag("Acme Debug").i("Acme debug - 401 recovered after token refresh on ${originalRequest.url}")
            // A request without an Authorization header is retried unchanged. Otherwise the header
            // is replaced with getAuthorizationHeader, or the original request is kept if that is
            // null.
            val retryRequest = if (originalRequest.header("Authorization").isNullOrEmpty()) {
                originalRequest
            } else {
                val updatedAccessToken = sessionStore.getAuthorizationHeader()
                if (updatedAccessToken == null) {
                    originalRequest
                } else {
                    originalRequest.newBuilder()
                        .header("Authorization", updatedAccessToken)
                        .build()
                }
            }

            // There is a single retry, and its response is returned as is, even if it is another
            // 401.
            return chain.proceed(retryRequest)
        }

        return initialResponse
    }

    suspend fun refreshSession(): Boolean = try {
        when (val result = refreshUseCaseProvider.get().refreshStoredSession()) {
            SessionRefresher.SessionRefreshResult.Refreshed -> true
            SessionRefresher.SessionRefreshResult.NoRefreshToken -> false
            is SessionRefresher.SessionRefreshResult.Failed -> {
                Timber.tag("Acme Debug").w("Acme debug - session refresh failed transiently, keeping session: ${result.error}")
                false
            }
            is SessionRefresher.SessionRefreshResult.Rejected -> {
                Timber.tag("Acme Debug").w("Acme debug - refresh token rejected, ending session: ${result.error}")
                endSession()
                false
            }
        }
    } catch (e: Exception) {
        Timber.d(e, "Unexpected failure while refreshing the session on a 401")
        false
    }

    suspend fun endSession() {
        try {
            endSessionUseCaseProvider.get().invoke()
        } catch (e: Exception) {
            Timber.d(e, "Failed to end user session after refresh rejection")
        }
    }
}
