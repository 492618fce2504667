package unnamed

/** A [TypedExtras] that copies its values from [other]. */
class CopiedTypedMap(other: TypedExtras = TypedExtras.Empty) : TypedExtras() {
    init {
        // Entries are copied once at construction. The default argument copies nothing.
        map.putAll(other.map)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: TypedExtras.Key<T>): T? {
        // Unchecked cast: a key whose type does not match the stored value fails only where the
        // result is used.
        return map[key] as T?
    }
}
