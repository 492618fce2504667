package settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Search settings shared between the search box and the results: the query last typed. */
class SettingsStore {
    data class Settings(val query: String? = null)

    private val settings = MutableStateFlow(Settings())

    fun getSettings(): Flow<Settings> = settings

    fun setQuery(query: String?) {
        settings.value = settings.value.copy(query = query)
    }
}
