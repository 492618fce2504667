package unnamed

/**
 * The signed-in user's tokens (graph case 4): the app's [UserSessionLocalDataSource], read by the
 * authenticators, interceptors and session readers.
 */
interface SessionStore : UserSessionLocalDataSource {
    var accessToken: String?
    var refreshToken: String?
    fun hasSession(): Boolean = !accessToken.isNullOrEmpty()
    fun clear()
}
