package unnamed

/** Built by the graph over the session store; stores the tokens of a refreshed session. */
class SessionObserver(val sessionStore: SessionStore) {
    suspend fun updateParams(login: LoginResponseView) {
        sessionStore.startUserSession(login.expiresIn ?: 0, login.accessToken.orEmpty(), login.refreshToken.orEmpty())
    }
}
