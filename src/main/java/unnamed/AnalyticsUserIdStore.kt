/*
 * Loads a saved user id from the app's default shared preferences only once, using a volatile flag
 * that is checked before taking a write lock and again while holding it.
 */
package unnamed

import android.preference.PreferenceManager
import com.facebook.FacebookSdk
import java.util.concurrent.locks.ReentrantReadWriteLock

object AnalyticsUserIdStore {
    private val TAG: String = AnalyticsUserIdStore::class.java.getSimpleName()
    private val lock: ReentrantReadWriteLock = ReentrantReadWriteLock()

    @Volatile
    private var userIdLoaded: Boolean = false
    private var userId: String? = null

    fun ensureUserIdLoaded() {
        if (userIdLoaded) return
        lock.writeLock().lock()
        try {
            // This check runs again under the lock, so a thread that waited while another thread
            // loaded the id does not read preferences a second time.
            if (userIdLoaded) return
            userId = PreferenceManager.getDefaultSharedPreferences(
                FacebookSdk.getApplicationContext()
            ).getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null)
            userIdLoaded = true
        } finally {
            lock.writeLock().unlock()
        }
    }
}
