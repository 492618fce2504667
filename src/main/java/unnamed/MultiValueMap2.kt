/*
 * Stores several values per key but avoids a list in the single-value case. A key holds its bare
 * value until a second value arrives, and then it holds a ValueList. set, removeFirst and removeIf
 * all keep this shape: a list collapses back to its bare element once only one value remains, and
 * the key is dropped once none remain.
 */
package unnamed

/**
 * Map that keeps a single value per key, or a [ValueList] once a key holds several values.
 */
@JvmInline
value class MultiValueMap2<K : Any, V : Any>(val map: ControlByteHashMap<Any, Any>) {
    constructor() : this(ControlByteHashMap<Any, Any>())

    /**
     * An empty map returns the shared ValueLists.empty instead of a new list. Otherwise bare
     * values and list contents are appended in map iteration order.
     */
    fun flatten(): ValueList<V> {
        if (map.isEmpty()) {
            @Suppress("UNCHECKED_CAST")
            return ValueLists.empty as ValueList<V>
        }
        val result = ValueList<V>()
        map.forEachValue { v ->
            if (v is ValueList<*>) {
                @Suppress("UNCHECKED_CAST")
                result += v as ValueList<V>
            } else {
                @Suppress("UNCHECKED_CAST")
                result.add(v as V)
            }
        }
        return result
    }

    operator fun set(key: K, value: V) {
        // For key k, set(k, a) stores a, set(k, b) replaces it with [a, b], and set(k, c) appends
        // in place to give [a, b, c].
        map.compute(key) { _, previous ->
            when (previous) {
                null -> value
                is ValueList<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    (previous as ValueList<Any>).add(value)
                    previous
                }
                else -> ValueList<Any>(2).also {
                    it.add(previous)
                    it.add(value)
                }
            }
        }
    }

    fun removeFirst(key: K): V? {
        val list = map[key] ?: return null
        if (list is ValueList<*>) {
            if (!list.isEmpty()) {
                // Takes the most recently added value
                val index = list.size - 1
                @Suppress("UNCHECKED_CAST")
                val item = list[index] as V
                list.removeAt(index)
                if (list.isEmpty()) map.remove(key)
                // Removing b from [a, b] leaves [a], which is stored back as the bare value a.
                if (list.isSingleton()) map[key] = list.take()
                return item
            } else {
                throwError("List is empty.")
                return null
            }
        } else {
            map.remove(key)
            @Suppress("UNCHECKED_CAST")
            return list as V
        }
    }

    fun removeIf(key: K, block: (V) -> Boolean) {
        map[key]?.let {
            if (it is ValueList<*>) {
                var i = 0
                var removed = 0
                val size: Int = it.size
                val elements = it.elements
                // Compacts the kept values to the front, then clears the freed tail
                while (i < size) {
                    // Each element is copied before it is tested, so kept elements shift left over
                    // removed slots. Removing b from [a, b, c] leaves [a, c] and a nulled third
                    // slot.
                    elements[i - removed] = elements[i]
                    @Suppress("UNCHECKED_CAST")
                    if (block(elements[i] as V)) {
                        removed++
                    }
                    i++
                }
                elements.fill(null, size - removed, size)
                it.size -= removed

                if (it.isEmpty()) map.remove(key)
                if (it.isSingleton()) map[key] = it.take()
            } else {
                @Suppress("UNCHECKED_CAST")
                if (block(it as V)) map.remove(key)
            }
        }
    }

    override fun toString(): String = "MultiValueMap(map=$map)"
}
