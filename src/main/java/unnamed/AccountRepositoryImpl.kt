package unnamed

/** Graph case 38: the account over the public, user and web services. */
class AccountRepositoryImpl(
    val publicApi: PublicApi,
    val userService: UserService,
    val webApi: WebApi,
) : AccountRepository
