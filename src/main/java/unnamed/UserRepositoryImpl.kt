package unnamed

/** Graph case 32: combines session tracking, the account and the stored user info. */
class UserRepositoryImpl(
    val sessionTracker: SessionTracker,
    val accountRepository: AccountRepository,
    val userInfoRepository: UserInfoRepository,
) : UserRepository
