package unnamed

import dagger.Lazy
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the signed-in user's bearer token. The token refresher and logout manager come lazily,
 * because building them reaches the clients that add this interceptor (graph case 24).
 */
class AuthHeaderInterceptor(
    private val sessionStore: SessionStore,
    val refresher: Lazy<*>,
    val logoutManager: Lazy<*>,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = sessionStore.accessToken
        val request = chain.request()
        if (token.isNullOrEmpty() || request.header("Authorization") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
