package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Key-value state that also pushes each stored value to the state holders registered for its key.
 */
public class SavedStateHandle2(initialState: Map<String, Any?>) {
    private val regular = initialState.toMutableMap()
    private val savedStateProviders = mutableMapOf<String, SavedStateProvider2>()
    private val flows = mutableMapOf<String, MutableStateFlow<Any?>>()
    private val liveDatas = mutableMapOf<String, MutableStateFlow<Any?>>()

    private val savedStateProvider = SavedStateProvider2(this, 1)

    /**
     * Associates the given value with the key and updates the holders registered for it.
     *
     * @param value the value to store
     * @param key a String non-null key
     */
    public fun set(value: Any?, key: String) {
        // The map is always written. Holders are updated only if one is already registered for
        // this key, so a key without holders just stores the value.
        regular[key] = value
        flows[key]?.value = value
        liveDatas[key]?.value = value
    }
}
