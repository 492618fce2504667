/*
 * Fixed key/value pair that compares equal to any Map.Entry with equal contents.
 */
package unnamed

/**
 * A read-only [Map.Entry] holding a fixed [key] and [value].
 */
open class ReadOnlyMapEntry<out K, out V>(
    final override val key: K,
    override val value: V,
) : Map.Entry<K, V> {
    final override fun equals(other: Any?): Boolean {
        val entry = other as? Map.Entry<*, *> ?: return false
        return entry.key == key && entry.value == value
    }

    /**
     * A null key or value counts as 0, so an entry of "a" to null hashes to "a".hashCode().
     */
    final override fun hashCode(): Int = (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)

    final override fun toString(): String {
        return "$key=$value"
    }
}
