package unnamed

/** The signed-in user's tokens (graph case 4); read by the authenticators, interceptors and session readers. */
interface SessionStore {
    var accessToken: String?
    var refreshToken: String?
    fun hasSession(): Boolean = !accessToken.isNullOrEmpty()
    fun clear()
}
