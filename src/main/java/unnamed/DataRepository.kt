package unnamed

/**
 * Implementation of [UserRepository].
 */
class DataRepository(
    val storage: PublicCollectionsService,
    val preferences: AppConfig,
    val dispatcher: WalletApi,
) : UserRepository {
    /**
     * Each call awaits the storage result inside tryCall and returns it as a Result2.
     */
    override suspend fun fetchSession(email: String): Result2<Session> =
        tryCall {
            storage.fetchSession(email).await()
        }

    override suspend fun refreshToken(userId: String): Result2<TokenRefresh> =
        tryCall {
            storage.refreshToken(userId).await()
        }

    /**
     * Unlike the other calls, a successful result may hold null.
     */
    override suspend fun fetchUserData(path: String): Result2<UserCollection?> =
        tryCall {
            storage.fetchUserData(path).await()
        }

    override suspend fun updateSetting(
        setting: String,
        value: String,
    ): Result2<UserSetting> =
        tryCall {
            storage.updateSetting(setting, value).await()
        }
}
