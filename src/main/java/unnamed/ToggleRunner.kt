package unnamed

import kotlinx.coroutines.withContext

class ToggleRunner(val source: UserPreferences) {
    suspend fun setEnabled(enabled: Boolean) {
        // The preference is written on the context resolved from source.
        withContext(source.context.resolve()) {
            source.setRelaxedModeDialogShown(enabled)
        }
    }
}
