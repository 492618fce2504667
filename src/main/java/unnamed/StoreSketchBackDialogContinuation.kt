/*
 * Writes the captured flag into the sketchBackConfirmation entry of the given MutablePreferences.
 */
package unnamed

private class StoreSketchBackDialogContinuation(private val flag: Boolean) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[UserPreferences.sketchBackConfirmation] = flag
    }
}
