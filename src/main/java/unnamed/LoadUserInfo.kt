/*
 * Fetches user info for a credential from storage and maps the response into a UserInfoWrapper
 * holding domain data and meta.
 */
package unnamed

import com.daltarel.freepik.features.profile.domain.model.UserInfo
import com.daltarel.freepik.features.profile.domain.model.UserInfoWrapper

internal suspend fun UserProfileRemoteApiDataSource.loadUserInfo(
    credential: String
): UserInfoWrapper {
    val response = storage.fetchUserInfo(credential)

    // If the response data or meta is null, it stays null in the wrapper; a null name or avatar
    // becomes an empty string.
    val userInfo = response.data?.let { data ->
        UserInfo(
            id = data.id,
            login = data.login,
            email = data.email,
            name = data.name ?: "",
            avatar = data.avatar ?: "",
            walletId = data.walletId
        )
    }

    val meta = response.meta?.asDomainModel()

    return UserInfoWrapper(
        data = userInfo,
        meta = meta
    )
}
