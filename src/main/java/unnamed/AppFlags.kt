package unnamed

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey

/** One-time flags of the host screen, kept in the app's preferences store ([dataStore]). */
class AppFlags(val context: Context) {
    companion object {
        /** Set once the notification-permission sheet has been answered. */
        val NOTIFICATION_PERMISSION_SHOWN = booleanPreferencesKey("notification_permission_shown")
    }
}
