/*
 * A suspend function object that, when run on mutable preferences, writes its constructor flag to
 * the nsfwContentBlocked key.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

internal class StoreNsfwContentBlockedAction(private val flag: Boolean) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[UserPreferences.nsfwContentBlocked] = flag
    }
}
