package unnamed

/** Holds the auth gateway; the graph sets [gateway] after construction (case 7). */
class AuthStateHolder {
    @JvmField var gateway: AuthGateway? = null

    /** Exchanges a refresh token for a new session (POST v2/token/refresh). */
    suspend fun exchangeRefreshToken(refreshToken: String): ResultWrapper<UserDomainModel> =
        gateway!!.exchangeRefreshToken(refreshToken)
}
