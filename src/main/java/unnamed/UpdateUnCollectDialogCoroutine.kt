/*
 * A suspend block, run in a coroutine scope, that saves the given flag in the preferences data
 * store opened from the repository's data source context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class UpdateUnCollectDialogCoroutine(
    private val viewModel: CollectionDetailFragmentViewModel,
    private val flag: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        // Stores the flag in the preferences data store
        PreferencesEditor.edit(
            PreferencesDataStoreProvider.dataStore(repository.dataSource.context),
            UnCollectDialogPreferenceUpdate(flag, null),
        )
    }
}
