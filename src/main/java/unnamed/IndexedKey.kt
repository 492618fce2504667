/*
 * Wraps an encoder with an index as a key whose equality and hash use only inner and index, so
 * equal pairs are interchangeable keys.
 */
package unnamed

class IndexedKey(
    val inner: AbstractRowEncoder,
    val index: Int,
) : AbstractRowEncoder(24) {
    override fun equals(other: Any?): Boolean {
        if (other is IndexedKey) {
            return other.inner == inner && other.index == index
        }
        return false
    }

    override fun hashCode(): Int {
        var result = 0
        // Hashes index, then inner, with the usual 31 multiplier.
        result = 31 * result + index
        result = 31 * result + inner.hashCode()
        return result
    }
}
