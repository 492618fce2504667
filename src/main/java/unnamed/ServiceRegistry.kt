/*
 * Keeps values restored from a saved state and value providers registered by key, and merges both
 * into a map to be saved again. getLastValue hands restored values out one at a time per key,
 * subscribe adds providers, and the returned handles remove them again. getPendingEvents combines
 * the restored values not yet handed out with the current results of all providers, checking each
 * non-null result with the supplied test and throwing on one that fails it.
 */
package unnamed

public class EventRegistryImpl(
    restoredValues: Map<String, List<Any?>>?,
    private val valueTestFn: (Any?) -> Boolean
) : EventRegistry {
    // Value providers registered through subscribe(); created on the first registration.
    private var unconsumedElements: MutableOpenMap<String, MutableList<() -> Any?>>? = null

    // Values restored from the saved state; handed out one at a time by getLastValue().
    private val savedValues: MutableOpenMap<String, List<Any?>>? =
        if (restoredValues != null && restoredValues.isNotEmpty()) {
            // Copies the entries into a new map so getLastValue can remove keys without touching
            // restoredValues; a null or empty input leaves no map at all.
            MutableOpenMap<String, List<Any?>>(restoredValues.size).also { map ->
                for ((key, value) in restoredValues) {
                    map[key] = value
                }
            }
        } else {
            null
        }

    override fun isRegistered(value: Any?): Boolean {
        return valueTestFn(value)
    }

    override fun subscribe(key: String, valueProvider: () -> Any?): EventRegistry.Subscription {
        // A blank key throws IllegalArgumentException before anything is stored.
        require(key.isNotBlank()) { "Registered key is empty or blank" }
        // The provider map is created once and stored, so later calls and every handle share the
        // same instance.
        val providers = unconsumedElements ?: mutableOpenMapOf<String, MutableList<() -> Any?>>().also {
            unconsumedElements = it
        }
        var list = providers[key]
        if (list == null) {
            list = ArrayList()
            providers[key] = list
        }
        // Adding the same provider twice under one key appends two entries, and each unregister
        // removes one.
        list.add(valueProvider)
        return RegistrationHandle(providers, key, valueProvider)
    }

    override fun getPendingEvents(): Map<String, List<Any?>> {
        val regularSaved = savedValues
        val unregistered = unconsumedElements
        if (regularSaved == null && unregistered == null) {
            return emptyMap()
        }

        // Capacity is the sum of both sizes, e.g. 2 restored keys and 3 provider keys give 5; keys
        // present in both maps make the real count smaller.
        val result = HashMap<String, List<Any?>>((regularSaved?.size ?: 0) + (unregistered?.size ?: 0))
        // Restored values that were not consumed yet are kept as they are.
        regularSaved?.forEach { key, list ->
            result[key] = list
        }

        // Every registered provider is invoked and its value must be savable.
        unregistered?.forEach { key, list ->
            if (list.size == 1) {
                val value = list[0].invoke()
                // With a single provider, a null result leaves the key out, so any restored list
                // under it is kept.
                if (value != null) {
                    if (!isRegistered(value)) {
                        throwIllegalArgument(cannotBeSavedMessage(value))
                    }
                    // Written after the restored values, so it replaces a restored list under the
                    // same key.
                    result[key] = listOf(value)
                }
            } else {
                // With several providers every result is kept in registration order, nulls
                // included; e.g. results 1 and null give [1, null].
                val size = list.size
                val values = ArrayList<Any?>(size)
                for (i in 0 until size) {
                    val value = list[i].invoke()
                    if (value != null && !isRegistered(value)) {
                        throwIllegalArgument(cannotBeSavedMessage(value))
                    }
                    values.add(value)
                }
                result[key] = values
            }
        }
        return result
    }

    override fun getLastValue(key: String): Any? {
        val saved = savedValues
        // The key is removed first and re-added only with the rest, so [a, b, c] returns a and
        // leaves [b, c], and taking the last value drops the key.
        val values = saved?.remove(key)
        if (values != null && values.isNotEmpty()) {
            if (values.size > 1 && saved != null) {
                saved[key] = values.subList(1, values.size)
            }
            return values[0]
        }
        // Reached when nothing was restored, the key is absent or its list was empty; an empty
        // list is also dropped from the map.
        return null
    }
}
