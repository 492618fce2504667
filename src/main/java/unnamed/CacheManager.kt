package unnamed

/**
 * The login check of [SessionGuard] (graph: built over the session store). The user counts as
 * logged in while a session token is stored; an expired token is refreshed by the interceptors.
 */
class CacheManager(private val sessionStore: SessionStore) {
    fun isLoggedIn(): Boolean = sessionStore.hasSession()
}
