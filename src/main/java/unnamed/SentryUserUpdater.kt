/*
 * Keeps the Sentry user in step with the repository: updateSentryUser fetches user info and sets
 * its id, name and email through setSentryUser, or clears the user when there is none.
 */
package unnamed

import io.sentry.Sentry
import io.sentry.protocol.User
import timber.log.Timber

class SentryUserUpdater(
    val userRepository: UserRepository
) {

    suspend fun updateSentryUser() {
        try {
            val userInfo = userRepository.fetchUserInfo()

            // A null result or an id of zero or below is treated as no signed-in user.
            if (userInfo != null && userInfo.id > 0) {
                setSentryUser(
                    userId = userInfo.id.toString(),
                    username = userInfo.name,
                    email = userInfo.email
                )
            } else {
                Sentry.setUser(null)
                Timber.a.a("Sentry user context cleared")
            }
        } catch (e: Exception) {
            // Any exception from the fetch or from Sentry is logged and swallowed, which leaves
            // the previous Sentry user in place.
            Timber.a.l(e, "Error updating Sentry user context")
        }
    }

    companion object {
        fun setSentryUser(userId: String, username: String, email: String) {
            Sentry.setUser(User().apply {
                id = userId
                this.username = username
                this.email = email
            })
            Timber.a.a("Sentry user context updated: userId=$userId, username=$username, email=$email")
        }
    }
}
