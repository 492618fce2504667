/*
 * When invoked, writes the fixed flag under the sketch-back confirmation dialog key.
 */
package unnamed

class StoreSketchBackFlag(private val flag: Boolean) {
    suspend operator fun invoke(preferences: PreferencesEditor) {
        preferences.put(AppFlagKeys.sketchBackConfirmationDialog, flag)
    }
}
