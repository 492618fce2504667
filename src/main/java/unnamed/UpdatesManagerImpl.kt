/*
 * Stores the formats fetched from updateConfig, which must be assigned before requestUpdate runs.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class UpdatesManagerImpl {

    lateinit var updateConfig: FormatSource
    private var availableUpdates: List<*>? = null

    suspend fun requestUpdate() {
        coroutineScope {
            availableUpdates = updateConfig.fetchFormatsCached() as List<*>?
        }
    }
}
