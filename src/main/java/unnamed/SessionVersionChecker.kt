package unnamed

import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * Checks if the stored session version matches the current version.
 * If not, it clears the user session and stores the current version.
 * If version is -1 (never stored), the session is cleared only when the
 * structure changed, and the current version is stored in either case.
 * Returns true when the session was cleared.
 */
class SessionVersionChecker(
    private val sessionSource: GetLicenseUseCase,
    private val versionStore: StoreAppVersionUseCase,
    private val sessionCleaner: EndUserSessionUseCase,
    private val structureChecker: IsStructureChangedUseCase,
) {
    /**
     * Returns true only when the session was cleared. It returns false when the version is
     * current, on a first store without structural change, and on any error.
     */
    suspend fun isSessionVersionCurrent(): Boolean {
        return try {
            val storedVersion = sessionSource().first()
            val structureChanged = structureChecker.invoke()

            when {
                // -1 means no version was ever stored. The current version is recorded in both
                // cases, but the session is cleared only if the structure changed.
                storedVersion == -1 -> {
                    if (structureChanged) {
                        Timber.f("Clearing user session due to structural changes")
                        // Clearing happens before storing. If clearing throws, the old version
                        // remains and the next check retries.
                        sessionCleaner()
                        versionStore(SESSION_VERSION)
                        true
                    } else {
                        versionStore(SESSION_VERSION)
                        false
                    }
                }
                storedVersion != SESSION_VERSION -> {
                    Timber.f("Session version changed, clearing user session")
                    sessionCleaner()
                    versionStore(SESSION_VERSION)
                    true
                }
                else -> false
            }
        } catch (e: Exception) {
            // Failures are logged and reported as not cleared.
            Timber.d(e, "Error checking session version")
            false
        }
    }

    private companion object {
        /**
         * Changing this value clears every session stored under a different version on its next
         * check.
         */
        const val SESSION_VERSION = 5
    }
}
