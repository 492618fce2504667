/*
 * Keeps preferences in a map that lasts only as long as the instance, so it reports itself as not
 * persistent. Every read and write locks the same object, so threads see one consistent map.
 */
package unnamed

class InMemoryPreferenceStore : PreferenceStore {
    private val items = mutableMapOf<String, Any>()

    override val isPersistent: Boolean
        get() = false

    override fun getAll(): Map<String, Any?> {
        // The copy is taken under the lock, so the reserved-key filter runs without holding it.
        return synchronized(lock) { items.toMap() }
            .filterKeys { it !in PreferenceStore.reservedKeys } // Remove reserved keys
    }

    /**
     * A missing key returns defaultValue; the cast to T is unchecked, so a mismatched type fails
     * where the caller uses it.
     */
    override fun <T> get(defaultValue: T, key: String): T {
        return synchronized(lock) { items[key] ?: defaultValue } as T
    }

    override fun put(value: Any, key: String) {
        synchronized(lock) {
            items[key] = value
        }
    }

    /**
     * Drops every entry whose key is not listed; an empty list clears the store.
     */
    override fun retainKeys(keys: List<String>) {
        synchronized(lock) {
            val iterator = items.entries.iterator()
            while (iterator.hasNext()) {
                if (!keys.contains(iterator.next().key)) {
                    iterator.remove()
                }
            }
        }
    }

    override fun remove(key: String) {
        synchronized(lock) { items.remove(key) }
    }

    private val lock = Any()
}
