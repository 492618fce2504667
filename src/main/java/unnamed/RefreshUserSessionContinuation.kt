/*
 * Refreshes a stored session by passing its refresh token on.
 */
package unnamed

private suspend fun SessionRefresher.refreshUserSession(stored: SessionRefresher.StoredSession): Result2<*, *> =
        refreshToken(stored.refreshToken)
