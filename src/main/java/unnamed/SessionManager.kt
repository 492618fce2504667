package unnamed

import kotlinx.coroutines.CoroutineScope

/** Decides at start-up whether a user session is stored and still active. */
class SessionManager(private val userSession: UserSessionLocalDataSource) {

    /** Success(true) when a stored session is active, Success(false) when there is none. */
    suspend fun appInitialization(scope: CoroutineScope): ResultWrapper<Boolean> =
        tryCall { userSession.isUserSessionActive() }
}
