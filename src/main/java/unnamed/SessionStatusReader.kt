package unnamed

/** Built by the graph over the session store; gives the session refresher the token it exchanges. */
class SessionStatusReader(val sessionStore: SessionStore) {
    /** The stored token sent to token/refresh: the session's refresh token, or "" without a session. */
    fun storedAccessToken(): String = sessionStore.refreshToken.orEmpty()
}
