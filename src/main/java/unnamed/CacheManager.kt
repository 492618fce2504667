package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The login check of [SessionGuard] (graph: built over the session store). The user counts as
 * logged in while a session token is stored; an expired token is refreshed by the interceptors.
 */
class CacheManager(private val sessionStore: SessionStore) {
    fun isLoggedIn(): Boolean = sessionStore.hasSession()

    /** The same check for a login bridge (LoginBridgeFragmentViewModel): made when collected. */
    fun isUserLogged(): Flow<Boolean> = flow { emit(isLoggedIn()) }
}
