package unnamed

import java.util.UUID

/**
 * Session manager for tracking user sessions and maintaining session ids for analytics and journey tracking.
 *
 * This class generates and manages session identifiers for tracking user interactions within the application.
 * A session id represents a user's interaction within the app and helps track their journey through different screens.
 * Sessions automatically expire based on inactivity or time elapsed.
 *
 * Sessions expire after 30 minutes of inactivity or 24 hours from creation, whichever comes first.
 * When a session expires, a new session id is generated, unless sessions are disabled,
 * in which case the session is cleared.
 */
object SessionManager2 {
    private const val EXPIRATION_PERIOD_MS = 30 * 60 * 1000L // 30 min
    private const val MAX_ACTIVE_PERIOD_MS = 24 * 60 * 60 * 1000L // 24 hours

    /**
     * Marks "no session"; the getters return null instead of this value.
     */
    val emptySessionId = UUID(0L, 0L)

    /**
     * When set, replaces the system clock for every expiry check.
     */
    @Volatile var clock: TimeSource? = null

    /**
     * Guards sessionId, sessionCreatedAt and lastActivityAt together.
     */
    val sessionLock = Any()

    //region session state
    var sessionId: UUID = emptySessionId
    /**
     * Zero means unset; expiry checks skip a zero timestamp.
     */
    var sessionCreatedAt: Long = 0L
    var lastActivityAt: Long = 0L
    //endregion

    /**
     * Get the current session id, renewing it if it has expired.
     *
     * An existing session is renewed if:
     * 1. Session expired due to inactivity (30 minutes)
     * 2. Session expired due to max age (24 hours)
     *
     * If sessions are disabled, an expired session is cleared instead.
     * While sessions are paused, the current id is returned unchanged.
     *
     * @return Current session id or a new one, or null if there is no session
     */
    fun getOrCreateSessionId(): UUID? {
        var isNewSession = false
        val result: UUID? = synchronized(sessionLock) {
            // An empty id is never replaced here, only an expired one is renewed. While paused,
            // the id is returned without any expiry check.
            if (sessionId == emptySessionId || sessionsPaused) {
                return@synchronized if (sessionId != emptySessionId) sessionId else null
            }

            val currentTime = clock?.currentTimeMillis() ?: System.currentTimeMillis()

            // Check if session expired due to inactivity (30 min) or max age (24 hours)
            val sessionExpiredByInactivity =
                lastActivityAt > 0 && lastActivityAt + EXPIRATION_PERIOD_MS <= currentTime
            // Example: created at 0 with activity every 10 minutes, it expires at 86,400,000 ms
            // though never idle for 30 minutes.
            val sessionExpiredByAge =
                sessionCreatedAt > 0 && sessionCreatedAt + MAX_ACTIVE_PERIOD_MS <= currentTime

            if (sessionExpiredByInactivity || sessionExpiredByAge) {
                if (sessionsDisabled) {
                    sessionId = emptySessionId
                    sessionCreatedAt = 0L
                    lastActivityAt = 0L
                    // The listener fires on clearing as well as on renewal.
                    isNewSession = true
                    return@synchronized null
                }

                //region create new session id
                sessionId = UuidV7Generator.generate()
                // Both timestamps restart so the new session gets a full inactivity window and a
                // full maximum age.
                sessionCreatedAt = currentTime
                lastActivityAt = currentTime
                isNewSession = true
                //endregion
            }

            sessionId
        }

        // Invoke the listener outside the synchronized lock.
        if (isNewSession) sessionListener?.invoke()
        return result
    }

    /**
     * Retrieves the current session ID, or null if there is none.
     *
     * Use [getOrCreateSessionId] if an expired session should be renewed.
     *
     * @return Current session id or null if there is none
     */
    fun getCurrentSessionId(): UUID? = synchronized(sessionLock) {
        if (sessionId != emptySessionId) sessionId else null
    }

    /**
     * Invoked outside `sessionLock` whenever the session id has been renewed or cleared.
     */
    @Volatile var sessionListener: (() -> Unit)? = null

    // When true, an expired session is cleared instead of renewed.
    @Volatile var sessionsDisabled: Boolean = false

    // When true, the session is neither renewed nor touched.
    @Volatile var sessionsPaused: Boolean = false

    /** Update the last-activity timestamp, renewing the session if it expired from inactivity. */
    @Suppress("unused")
    fun touchSession() {
        var fire = false
        synchronized(sessionLock) {
            // Never starts a session. While disabled nothing changes, so an expired session waits
            // for getOrCreateSessionId to clear it.
            if (sessionsPaused || sessionsDisabled || sessionId == emptySessionId) return
            val now = clock?.currentTimeMillis() ?: System.currentTimeMillis()
            // Only inactivity is checked; maximum age is enforced only in getOrCreateSessionId.
            if (lastActivityAt > 0 && lastActivityAt + EXPIRATION_PERIOD_MS <= now) {
                sessionId = UuidV7Generator.generate()
                sessionCreatedAt = now
                lastActivityAt = now
                fire = true
            } else {
                lastActivityAt = now
            }
        }
        // See [getOrCreateSessionId] for invoking outside the lock.
        if (fire) sessionListener?.invoke()
    }
}
