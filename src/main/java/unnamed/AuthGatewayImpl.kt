package unnamed

class AuthGatewayImpl(val remoteDataSource: AuthRepository) : AuthGateway
