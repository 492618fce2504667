package unnamed

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 by retrying once with the stored access token when it differs from the one the
 * request carried (another call refreshed it meanwhile); otherwise gives up.
 */
class TokenAuthenticator(private val sessionStore: SessionStore) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val token = sessionStore.accessToken ?: return null
        val header = "Bearer $token"
        if (response.request.header("Authorization") == header) return null
        return response.request.newBuilder().header("Authorization", header).build()
    }
}
