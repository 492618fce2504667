/*
 * Looks up values stored under keys in a ContextMap and merges arrays of context elements into a
 * new map.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
public fun <T> ContextMap.resolveValue(key: StateFlowBuilder<T>): T {
    // When the map has no entry, the key's own default state is used.
    val state = get(key) ?: key.state
    val value = state as ValueHolder<T>

    return value.resolve(this)
}

public fun combineContexts(
    elements: Array<ContextElement<*>>, parentScope: ContextMap, previous: ContextMap
): ContextMap {
    return elements.fold(PersistentMap.EMPTY.builder()) { result, element ->
        val key = element.key

        // An element is written only if it overwrites or its key is missing from parentScope. Its
        // value from previous, if any, goes to resolveState.
        val wasPreviousValueReplaced = element.overwrite || !parentScope.containsKey(key)

        if (wasPreviousValueReplaced) {
            val processedValue = key.resolveState(element, previous[key] as ValueHolder<*>?)
            result[key] = processedValue
        }

        result
    }.build()
}
