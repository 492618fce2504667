/*
 * Writes a user session into a preferences editor under three keys. The expiry is stored as epoch
 * milliseconds from Date.getTime, and the access and refresh tokens are stored unchanged.
 */
package unnamed

import java.util.Date

internal suspend fun SaveUserSessionCoroutine(
    preferences: Editor,
    expiryTime: Date,
    accessToken: String,
    refreshToken: String
) {
    val expiryMillis = expiryTime.getTime()
    preferences.set(UserSessionDataStoreLocalDataSourceImpl.PreferenceKeys.sessionExpiryTimeKey, expiryMillis)

    preferences.set(UserSessionDataStoreLocalDataSourceImpl.PreferenceKeys.accessTokenKey, accessToken)

    preferences.set(UserSessionDataStoreLocalDataSourceImpl.PreferenceKeys.refreshTokenKey, refreshToken)
}
