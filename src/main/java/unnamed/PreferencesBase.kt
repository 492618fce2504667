/*
 * Declares a read-only store addressed by typed keys, with a helper that copies its entries into a
 * MutablePreferences.
 */
package unnamed

abstract class PreferencesBase {
    abstract operator fun <T> get(key: Key<T>): T?

    abstract operator fun <T> contains(key: Key<T>): Boolean

    public abstract fun asMap(): Map<Key<*>, Any>

    class Marker<T>

    class Key<T>(val name: String) {
        // Only the name is compared, so keys with the same name but different type arguments are
        // equal as map keys.
        override fun equals(other: Any?): Boolean {
            return when (other) {
                is Key<*> -> name == other.name
                else -> false
            }
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun toString(): String {
            return name
        }
    }

    internal fun toPreferences(): MutablePreferences {
        // Copies asMap into a new LinkedHashMap, which keeps the source's iteration order.
        return MutablePreferences(LinkedHashMap(asMap()), false)
    }
}
