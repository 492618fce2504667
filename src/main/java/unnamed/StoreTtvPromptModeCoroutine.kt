/*
 * Writes a mode string and its timestamp into mutable preferences under keys the caller supplies,
 * replacing any earlier values.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

private suspend fun MutablePreferences.storeTTVPromptMode(
  modeKey: Preferences.Key<String>,
  mode: String,
  atKey: Preferences.Key<Long>,
  atMillis: Long,
) {
  this[modeKey] = mode
  this[atKey] = atMillis
}
