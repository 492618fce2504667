package unnamed

/**
 * Ends the stored user session (tokens and expiry are cleared). The graph's full use case
 * (LogoutManager, case 18) extends it with the caches and trackers a logout resets.
 */
open class EndUserSessionUseCase(private val userSession: UserSessionLocalDataSource) {
    open suspend operator fun invoke() = userSession.endUserSession()

    /** Sends the signed-in user's identity to the trackers again when the app comes to the front. */
    open suspend fun reIdentifyUser() = Unit
}
