/*
 * Reads typed values by key from a SavedStateHandle2, preferring the live-data entry's value and
 * falling back to the plain map when it is null; a ClassCastException removes the key from all
 * three maps and returns null.
 */
package unnamed

class ValueStore private constructor(val store: SavedStateHandle2) {
    constructor() : this(SavedStateHandle2(emptyMap()))
    constructor(initialValues: Map<String, Any?>) : this(SavedStateHandle2(initialValues))

    operator fun<T> get(key: String): T? {

        val flows = store.flows
        val values = store.values
        val savedStateOfLiveData = store.liveDataFlows

        return try {
            (savedStateOfLiveData[key]?.value ?: values[key]) as T?
        } catch (e: ClassCastException) {
            // A value of an unexpected type drops the key everywhere
            values.remove(key)
            flows.remove(key)
            savedStateOfLiveData.remove(key)
            null
        }
    }
}
