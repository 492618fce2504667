package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToggleRunner(val source: UserPreferences) {
    suspend fun setEnabled(enabled: Boolean) {
        // The preference is written on the IO dispatcher.
        withContext(Dispatchers.IO) {
            source.setRelaxedModeDialogShown(enabled)
        }
    }
}
