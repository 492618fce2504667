package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Stores whether the un-collect confirmation dialog should be shown.
 *
 * @param flag the value to store.
 */
internal fun CollectionDetailFragmentViewModel.saveShowUnCollectConfirmation(flag: Boolean): suspend CoroutineScope.() -> Unit = {
    val repository = this@saveShowUnCollectConfirmation.preferencesRepository
    PreferenceEditor.edit(PreferenceStores.of(repository.source.context), ShowUnCollectDialogUpdate(flag, null))
}
