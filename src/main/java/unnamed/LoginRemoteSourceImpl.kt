package unnamed

/** Built by the dependency graph (case 186) from what it passes in. */
class LoginRemoteSourceImpl(
    val apiService: FreepikApi,
) : LoginRemoteSource
