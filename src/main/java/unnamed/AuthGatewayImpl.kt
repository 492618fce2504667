package unnamed

class AuthGatewayImpl(val remoteDataSource: AuthRepository) : AuthGateway {
    /** The refresh call of the identity service: the reply's tokens, or its error. */
    override suspend fun exchangeRefreshToken(refreshToken: String): ResultWrapper<UserDomainModel> =
        remoteDataSource.fetchUserProfile(refreshToken)
}
