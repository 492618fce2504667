package unnamed

import java.util.Date

suspend fun StartUserSessionCoroutine(
	localDb: bj8,
	expiryTime: Date,
	token: String,
	refreshToken: String,
) {

	// Store the session's expiry time, token and refresh token in the preferences

	val db = localDb
	// Expiry is stored as epoch milliseconds from Date.time.
	db.g(
		UserSessionPreferences.Keys.expiryTime,
		expiryTime.time,
	)
	db.g(
		UserSessionPreferences.Keys.token,
		token,
	)
	db.g(
		UserSessionPreferences.Keys.refreshToken,
		refreshToken,
	)

}
