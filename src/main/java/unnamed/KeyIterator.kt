/*
 * Iterates keys by reading the current slot, then advancing two slots.
 */
package unnamed

internal class KeyIterator<K, V> : KeyValueArrayIterator<K, V, K>() {
    override fun next(): K {
        val args = this.array
        val i = this.index
        this.index = i + 2
        return args[i] as K
    }
}
