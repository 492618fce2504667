package unnamed

/** The stored user session: tokens, expiry, start and end. */
interface UserSessionLocalDataSource {
    fun getUserCredential(): String?
    fun getUserToken(): String?
    fun getSessionRefreshToken(): String?
    fun isUserSessionCloseToRevoke(): Boolean
    fun isUserSessionActive(): Boolean
    suspend fun endUserSession()
    suspend fun startUserSession(durationSeconds: Int, accessToken: String, refreshToken: String)
}
