package unnamed

/**
 * Ends the stored user session (tokens and expiry are cleared). The graph's full use case
 * (LogoutManager, case 18) extends it with the caches and trackers a logout resets.
 */
open class EndUserSessionUseCase(
    private val userSession: UserSessionLocalDataSource,
    private val profileSource: UserProfileRemoteApiDataSource,
) {
    open suspend operator fun invoke() = userSession.endUserSession()

    /** Sends the signed-in user's identity to the trackers again when the app comes to the front. */
    open suspend fun reIdentifyUser() = Unit

    /**
     * Deletes the signed-in account on the user service, sending back the csrf token it hands out
     * first, then ends the session whatever the answer: null once the account is deleted, else
     * the error the deletion was refused with.
     */
    suspend fun deleteAccountResult(): WrongAction? {
        val credential = "Bearer ${userSession.getUserCredential()}"
        val deletion = safeApiCall { deleteAccountCall(profileSource, credential, profileSource.requestCsrfToken(credential))() }
        invoke()
        return (deletion as? Result2.Failure)?.error
    }
}
