/*
 * Entry-set base whose contains and remove work on the backing map a of this kg9. A subclass that
 * is not a kg9 therefore throws ClassCastException.
 */
package unnamed

abstract class q1<E : Map.Entry<K, V>, K, V> : x1<E>(0) {
    final override fun contains(element: E): Boolean {
        if ((element as Any?) is Map.Entry<*, *>) {
            val entries = this as kg9<K, V>
            val key = element.key
            val map = entries.a
            val mapValue = map[key]
            if (mapValue != null) {
                return mapValue == element.value
            }
            // An entry with a null value matches only when its key is present with a null value,
            // which tells it apart from an absent key.
            if (element.value == null && map.containsKey(element.key)) {
                return true
            }
        }
        return false
    }

    final override fun remove(element: E): Boolean {
        if ((element as Any?) !is Map.Entry<*, *>) {
            return false
        }
        val entries = this as kg9<K, V>
        val key = element.key
        val value = element.value
        // Map.remove(key, value) removes the entry only while the key is still mapped to that
        // value.
        return entries.a.remove(key, value)
    }
}
