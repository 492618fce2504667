package unnamed

import androidx.datastore.preferences.core.edit

/**
 * Stores the inverse of showConfirmation, so true is saved as false.
 */
suspend fun SketchFragmentViewModel.updateBackConfirmationDialog(showConfirmation: Boolean) {
    val collect = !showConfirmation
    flagsRepository.appFlags.context.dataStore.edit {
        it.storeShowBackConfirmation(collect)
    }
}
