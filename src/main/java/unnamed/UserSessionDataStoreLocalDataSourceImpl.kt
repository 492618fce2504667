/*
 * Stores an access token, a refresh token and a session expiry time in a preferences DataStore and
 * answers session questions from them. On construction it deletes one shared-preferences file and
 * one Android Keystore alias if they are present. The synchronous getters and checks block their
 * caller with runBlocking on the IO dispatcher, turn failures into a safe default (null, false or
 * true) and report them. Only isUserSessionActive repairs an expiry stored in seconds before
 * comparing it. startUserSession and endUserSession are suspend functions, and only
 * startUserSession rethrows.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.io.File
import java.security.KeyStore
import java.util.Calendar
import java.util.Date
import timber.log.Timber

/**
 * Each failure goes both to Timber and to errorReporter, so a maintainer should see every
 * swallowed error in both places.
 */
class UserSessionDataStoreLocalDataSourceImpl(
    private val context: Context,
    private val errorReporter: ErrorReporter
) : UserSessionLocalDataSource {

    /**
     * Runs once for each instance, before any getter can be called.
     */
    init {
        // Cleanup legacy EncryptedSharedPreferences file
        try {
            val legacyPrefsDir = File(context.dataDir, "shared_prefs")
            val legacyPrefsFile = File(legacyPrefsDir, "secure_freepik_shared_preferences.xml")

            if (legacyPrefsFile.exists()) {
                val deleted = legacyPrefsFile.delete()
                Timber.i("Legacy encrypted preferences file deleted: $deleted")
            }

            // Also try to cleanup the old master key from Keystore
            try {
                val keyStore = java.security.KeyStore.getInstance("AndroidKeyStore")
                // An AndroidKeyStore instance has to be loaded with a null parameter before
                // containsAlias or deleteEntry can be used.
                keyStore.load(null)
                if (keyStore.containsAlias("_androidx_security_master_key_")) {
                    keyStore.deleteEntry("_androidx_security_master_key_")
                    Timber.i("Legacy master key alias removed from Keystore")
                }
            } catch (e: Exception) {
                // Non-critical: key may not exist or Keystore operations may fail
                Timber.e(e, "Could not clean up legacy Keystore alias (this is expected): ${e.message}")
                errorReporter.reportException("Could not clean up legacy Keystore alias (this is expected): ${e.message}", e)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error during legacy preferences cleanup")
            errorReporter.reportException("Error during legacy preferences cleanup", e)
        }
    }

    /**
     * The getter returns Dispatchers.IO on each access, so every runBlocking call below hops to
     * the IO pool while the calling thread waits.
     */
    private val dispatcher: CoroutineDispatcher
        get() = Dispatchers.IO

    /**
     * An empty stored token is treated like a missing one, so "abc" becomes "Bearer abc" and ""
     * becomes null.
     */
    override fun getUserCredential(): String? {
        return try {
            runBlocking(dispatcher) {
                getStringPreference(PreferenceKeys.accessTokenKey)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { "Bearer $it" }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error getting user credential")
            errorReporter.reportException("Error getting user credential", e)
            null
        }
    }

    override fun getUserToken(): String? {
        return try {
            runBlocking(dispatcher) {
                getStringPreference(PreferenceKeys.accessTokenKey)?.takeIf { it.isNotEmpty() }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error getting user token")
            errorReporter.reportException("Error getting user token", e)
            null
        }
    }

    /**
     * Unlike the two token getters above, this one returns an empty string unchanged instead of
     * mapping it to null.
     */
    override fun getSessionRefreshToken(): String? {
        return try {
            runBlocking(dispatcher) {
                getStringPreference(PreferenceKeys.refreshTokenKey)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error getting refresh token")
            errorReporter.reportException("Error getting refresh token", e)
            null
        }
    }

    /**
     * This is true when the expiry falls within five minutes from now, or has already passed. For
     * example, an expiry 3 minutes ahead is before now plus 5 minutes, so the result is true.
     */
    override fun isUserSessionCloseToRevoke(): Boolean {
        return try {
            runBlocking(dispatcher) {
                val currentTime = Calendar.getInstance().apply {
                    add(Calendar.MINUTE, 5)
                }.time

                currentTime.after(Date(getLongPreference(PreferenceKeys.sessionExpiryTimeKey)))
            }
        } catch (e: Exception) {
            Timber.e(e, "Error checking session close to revoke status")
            errorReporter.reportException("Error checking session close to revoke status", e)
            // On error the session is treated as near expiry, the cautious answer for a refresh
            // check.
            true
        }
    }

    /**
     * The migration runs first, so a seconds-based expiry is rewritten before this comparison
     * reads it.
     */
    override fun isUserSessionActive(): Boolean {
        return try {
            runBlocking(dispatcher) {
                // Migration: Check and fix corrupted session timestamp
                migrateCorruptedSessionTimestamp()

                val currentTime = Calendar.getInstance().time
                // getLongPreference returns 0L when the read fails, and Date(0) lies in the past,
                // so such a failure yields an inactive session.
                val sessionExpiryTime = Date(getLongPreference(PreferenceKeys.sessionExpiryTimeKey))

                // An expiry exactly equal to now still counts as active, because only a strictly
                // later current time fails.
                !currentTime.after(sessionExpiryTime)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error checking session active status")
            errorReporter.reportException("Error checking session active status", e)
            // in case of error, assume inactive session
            false
        }
    }

    /**
     * clearStoredData rethrows, but this catch swallows the error, so callers cannot tell whether
     * clearing worked.
     */
    override suspend fun endUserSession() {
        try {
            clearStoredData()
        } catch (e: Exception) {
            Timber.e(e, "Error ending user session")
            errorReporter.reportException("Error ending user session", e)
        }
    }

    /**
     * durationSeconds is added to the current time, so 3600 gives an expiry one hour from now.
     * Zero or a negative value gives an expiry that is already reached or past.
     */
    override suspend fun startUserSession(
        durationSeconds: Int,
        accessToken: String,
        refreshToken: String
    ) {
        try {
            val expirationDate = Calendar.getInstance()
                .apply {
                    add(Calendar.SECOND, durationSeconds)
                }
                .time

            context.getSessionDataStore().edit(
                saveUserSessionCoroutine(expirationDate, accessToken, refreshToken)
            )
        } catch (e: Exception) {
            Timber.e(e, "Error starting user session")
            errorReporter.reportException("Error starting user session", e)
            // The exception is rethrown after it is reported, so the caller learns that the
            // session was not stored.
            throw e
        }
    }

    private suspend fun clearStoredData() {
        try {
            context.getSessionDataStore().edit(
                clearAllPreferencesCoroutine()
            )
        } catch (e: Exception) {
            Timber.e(e, "Error clearing stored data")
            errorReporter.reportException("Error clearing stored data", e)
            throw e
        }
    }

    /**
     * Migrates corrupted session expiry timestamps to new proper format.
     * Fixes timestamps stored in seconds instead of milliseconds.
     * Called from isUserSessionActive().
     */
    private suspend fun migrateCorruptedSessionTimestamp() {
        try {
            val sessionExpiryTime = getLongPreference(PreferenceKeys.sessionExpiryTimeKey)

            // Check if timestamp looks like seconds instead of milliseconds
            // Threshold: 946684800000 = Jan 1, 2000 at 00:00:00 in milliseconds
            val isCorruptedSeconds = sessionExpiryTime in 1..<946684800000L
            // Only values from 1 up to the threshold are migrated. 0 is skipped, which is also
            // what a failed read returns.
            if (!isCorruptedSeconds) return

            // Additional safety check: verify tokens exist before migrating
            val accessToken = getStringPreference(PreferenceKeys.accessTokenKey)
            val refreshToken = getStringPreference(PreferenceKeys.refreshTokenKey)
            val hasValidSession = !accessToken.isNullOrEmpty() && !refreshToken.isNullOrEmpty()

            // Without both tokens, the small expiry is left as stored and isUserSessionActive will
            // then see it as expired.
            if (hasValidSession) {
                // The corrupted value is taken as seconds from now;
                // 30 days or more falls back to one day
                val safeExpirySeconds = if (sessionExpiryTime < 86400L * 30) {
                    // toInt cannot overflow here, because this branch only sees values below
                    // 2,592,000. A stored 3600 therefore becomes an expiry one hour from now.
                    sessionExpiryTime.toInt()
                } else {
                    // A stored 5,000,000, which is 30 days or more, falls back to 86,400 seconds,
                    // one day from now.
                    86400
                }

                // Calculate new expiry date properly
                val migratedExpiryDate = Calendar.getInstance().apply {
                    add(Calendar.SECOND, safeExpirySeconds)
                }

                // Save corrected timestamp
                context.getSessionDataStore().edit(
                    sessionExpiryEditor(migratedExpiryDate)
                )

                Timber.i(
                    "Migrated corrupted session timestamp from $sessionExpiryTime to ${migratedExpiryDate.time.time}"
                )

                // The migration is reported through the exception channel with a synthetic
                // Exception, so the old and new values show up in error reports.
                errorReporter.reportException(
                    "Migrated corrupted session timestamp",
                    Exception(
                        "Old value: $sessionExpiryTime, " +
                                "New value: ${migratedExpiryDate.time.time}"
                    )
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "Error during timestamp migration")
            errorReporter.reportException("Error during timestamp migration", e)
        }
    }

    /**
     * The first() call takes the current snapshot of the DataStore instead of collecting further
     * updates.
     */
    private suspend fun getLongPreference(key: Preferences.Key<Long>): Long {
        return try {
            context.getSessionDataStore().data
                .PreferenceLongFlow(key)
                .first()
        } catch (e: Exception) {
            Timber.e(e, "Error getting long preference for key: ${key.name}")
            errorReporter.reportException("Error getting long preference for key: ${key.name}", e)
            0L
        }
    }

    /**
     * The first() call takes one current value, and a failure of the read is reported and turned
     * into null.
     */
    private suspend fun getStringPreference(key: Preferences.Key<String>): String? {
        return try {
            context.getSessionDataStore().data
                .PreferenceStringFlow(key)
                .first()
        } catch (e: Exception) {
            Timber.e(e, "Error getting string preference for key: ${key.name}")
            errorReporter.reportException("Error getting string preference for key: ${key.name}", e)
            null
        }
    }

    /**
     * Each of the three getters and the migration read these keys, so renaming one would orphan
     * values that are already stored.
     */
    object PreferenceKeys {
        val accessTokenKey = stringPreferencesKey("access_token")
        val refreshTokenKey = stringPreferencesKey("refresh_token")
        val sessionExpiryTimeKey = longPreferencesKey("session_expiry_time")
    }
}
