package unnamed

/** Built by the dependency graph (case 185) from what it passes in. */
class LoginRepositoryImpl(
    val remoteSource: LoginRemoteSource,
) : LoginRepository
