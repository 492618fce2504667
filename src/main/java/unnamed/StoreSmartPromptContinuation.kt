/*
 * Writes the smart prompt flag into mutable preferences under its key.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.storeSmartPromptEnabled(
    enabled: Boolean,
) {
    this[Keys.smartPromptEnabled] = enabled
}
