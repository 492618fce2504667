package unnamed

/** Built by the dependency graph (case 43) from what it passes in. */
class UserInfoRepositoryImpl(
    val userInfoDao: UserInfoDao,
)
