/*
 * Writes the given flag under relaxedModeDialogShown in editable preferences.
 */
package unnamed

internal fun EditablePreferences.storeRelaxedModeDialogShown(show: Boolean) {
    this[relaxedModeDialogShown] = show
}
