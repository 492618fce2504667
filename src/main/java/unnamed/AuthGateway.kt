package unnamed

/** The identity service as the token refresher sees it (graph case 8). */
interface AuthGateway {
    suspend fun exchangeRefreshToken(refreshToken: String): ResultWrapper<UserDomainModel>
}
