package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Collector que mapea el valor guardado al flag booleano. */
class ThemeAnnouncementCollector<T>(val upstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val v = value as Preferences
        // A missing key reads as false, meaning not shown yet.
        upstream.emit(v[UserPreferences.themeAnnouncementShown] ?: false)
    }
}
