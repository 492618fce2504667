/*
 * Writes two settings flags in sequence, isUserAction first and then an enable flag set to true,
 * each as its own edit.
 */
package unnamed

class BackgroundSyncRunner(val contextHolder: AppContextHolder) {

    suspend fun runWithFlag(isUserAction: Boolean) {
        val context = contextHolder.context
        DataStoreEdits.edit(SettingsDataStore.get(context), StoreFlagUpdate(isUserAction, null))
        DataStoreEdits.edit(SettingsDataStore.get(context), EnableFlagUpdate(true, null))
    }
}
