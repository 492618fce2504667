/*
 * Refreshes the stored session and verifies the user only when the refresher reports Refreshed.
 * Any other result is logged, and the caller returns. Verification calls the edit-video API's
 * verifyAuth under a mutex, so calls run one at a time. Any exception it throws is logged and not
 * passed on to the caller.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Session refresh + user verification. User verification is serialized via [mutex].
 */
class SessionRefreshCoordinator(
    val remoteConfig: ActiveValuesRemoteConfigUseCase,
    val appUtils: AppUtils,
    val cacheManager: CacheManager,
    val sessionRefresher: SessionRefresher,
    val pageLoadGate: PageLoadGate,
    val sharedApi: ServiceHolder,
    val sessionVersionChecker: SessionVersionChecker,
    val sentryUserUpdater: SentryUserUpdater,
    val editVideoApi: EditVideoApi,
) {
    /**
     * Held for the whole verifyAuth call, so concurrent verifyUser callers wait and do not
     * overlap.
     */
    val mutex = Mutex()

    /**
     * Refreshes the stored session and verifies the user only when the session was
     * actually rotated.
     */
    suspend fun refreshSessionAndVerify() {
        val result = sessionRefresher.refreshStoredSession()
        if (result != SessionRefresher.SessionRefreshResult.Refreshed) {
            Timber.i("Background token refresh did not rotate the session ($result) - token still valid, will handle on next 401")
            return
        }
        verifyUser()
    }

    suspend fun verifyUser() = mutex.withLock {
        try {
            editVideoApi.verifyAuth()
            logDebug("Pikaso user verification completed successfully")
        } catch (e: Exception) {
            Timber.d(e, "Error in Pikaso user verification")
        }
    }
}
