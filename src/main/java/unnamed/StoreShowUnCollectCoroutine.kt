/*
 * Writes newValue under the unCollectConfirmation key of mutable DataStore preferences.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

suspend fun MutablePreferences.storeShowUnCollectConfirmation(newValue: Boolean) {
    this[UserPreferences.unCollectConfirmation] = newValue
}
