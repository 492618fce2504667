/*
 * Wraps each remote call of the storage service in safeApiCall so callers get a Result2 for every
 * request. Each method passes its arguments unchanged to the matching storage call and awaits it.
 * The preferences and dispatcher fields are not read by these methods.
 */
package unnamed

import com.daltarel.freepik.framework.remote.config.schemes.AppConfigScheme
import retrofit2.await

/**
 * Implementation of [UserRepository].
 */
class DataRepository(
    val storage: PublicCollectionsService,
    val preferences: AppConfigScheme,
    val dispatcher: WalletApi,
) : UserRepository {
    /**
     * Each call awaits the storage result inside safeApiCall and returns it as a Result2.
     */
    suspend fun fetchSession(email: String): Result2<Session> =
        safeApiCall {
            storage.fetchSession(email).await()
        }

    suspend fun refreshToken(userId: String): Result2<TokenRefresh> =
        safeApiCall {
            storage.refreshToken(userId).await()
        }

    /**
     * The success value may be null when the service returns no user data.
     */
    suspend fun fetchUserData(path: String): Result2<UserCollection?> =
        safeApiCall {
            storage.fetchUserData(path).await()
        }

    /**
     * The setting and value are forwarded in that order.
     */
    suspend fun updateSetting(
        setting: String,
        value: String,
    ): Result2<UserSetting> =
        safeApiCall {
            storage.updateSetting(setting, value).await()
        }
}
