package unnamed

/** Keeps the session in [preferences]; the session counts as active until its expiry time. */
class SessionStoreImpl(private val preferences: SessionPreferences) : SessionStore {
    override var accessToken: String?
        get() = preferences.read("access_token")
        set(value) = preferences.write("access_token", value)

    override var refreshToken: String?
        get() = preferences.read("refresh_token")
        set(value) = preferences.write("refresh_token", value)

    private val expiresAt: Long
        get() = preferences.read("expires_at")?.toLongOrNull() ?: 0L

    override fun clear() = preferences.clear()

    override fun getUserCredential(): String? = accessToken

    override fun getUserToken(): String? = accessToken

    override fun getSessionRefreshToken(): String? = refreshToken

    /** Less than five minutes of the session are left. */
    override fun isUserSessionCloseToRevoke(): Boolean =
        hasSession() && expiresAt - System.currentTimeMillis() < 5 * 60_000L

    override fun isUserSessionActive(): Boolean = hasSession() && System.currentTimeMillis() < expiresAt

    override suspend fun endUserSession() = clear()

    override suspend fun startUserSession(durationSeconds: Int, accessToken: String, refreshToken: String) {
        this.accessToken = accessToken
        this.refreshToken = refreshToken
        preferences.write("expires_at", (System.currentTimeMillis() + durationSeconds * 1000L).toString())
    }
}
