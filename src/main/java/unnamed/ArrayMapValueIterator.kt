package unnamed

/**
 * Iterates over the values of a flat array of alternating keys and values.
 */
class ArrayMapValueIterator<K,V> : BaseMapIterator<K, V, V>() {

    // * [MutableIterator]
    override fun next(): V {
        // index points at a key, its value sits at index + 1, and each step advances one pair.
        val current = index
        index = current + 2 // Move past the current key/value pair
        return entries[current + 1] as V
    }

}
