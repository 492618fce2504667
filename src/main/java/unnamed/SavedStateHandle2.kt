package unnamed

import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Key-value state that also pushes each stored value to the state holders registered for its key.
 */
public class SavedStateHandle2(initialState: Map<String, Any?>) {
    internal val values = initialState.toMutableMap()
    private val savedStateProviders = mutableMapOf<String, SavedStateRegistry.SavedStateProvider>()
    internal val flows = mutableMapOf<String, MutableStateFlow<Any?>>()
    internal val liveDataFlows = mutableMapOf<String, MutableStateFlow<Any?>>()

    /** Saves the registered providers' latest state under their keys, then the whole map. */
    private val savedStateProvider = SavedStateRegistry.SavedStateProvider {
        for ((key, provider) in savedStateProviders.toMap()) set(provider.saveState(), key)
        bundleOf(*values.toList().toTypedArray())
    }

    /**
     * Associates the given value with the key and updates the holders registered for it.
     *
     * @param value the value to store
     * @param key a String non-null key
     */
    public fun set(value: Any?, key: String) {
        // The map is always written. Holders are updated only if one is already registered for
        // this key, so a key without holders just stores the value.
        values[key] = value
        flows[key]?.value = value
        liveDataFlows[key]?.value = value
    }
}
