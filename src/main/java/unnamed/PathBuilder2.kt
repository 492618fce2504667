/*
 * Builds a path string that starts with "$" from the parallel keys and indexes arrays. A
 * descriptor key whose typeInfo is VariantB adds a bracketed index, any other descriptor adds a
 * dotted name, Sentinel adds nothing, and any other key is quoted in brackets.
 */
package unnamed

class PathBuilder2 {
    /**
     * Entry i pairs with indexes[i].
     */
    lateinit var keys: Array<Any?>
    lateinit var indexes: IntArray
    var size: Int = 0

    // Placeholder key; skipped when building the path
    object Sentinel

    fun toPath(): String {
        return buildString {
            append("$")
            val n = size
            for (i in 0..n) {
                when (val key = keys[i]) {
                    is ElementDescriptor -> when (key.typeInfo) {
                        SealedVariant.VariantB -> {
                            val idx = indexes[i]
                            // -1 marks a slot with no index, which adds no segment.
                            if (idx != -1) {
                                append("[")
                                append(indexes[i])
                                append("]")
                            }
                        }
                        else -> {
                            val idx = indexes[i]
                            // Negative indexes, including the -1 that grow fills in, add no
                            // segment.
                            if (idx >= 0) {
                                append(".")
                                append(key.getNameAt(idx))
                            }
                        }
                    }
                    Sentinel -> Unit
                    else -> {
                        // Example: the key id gives ['id'].
                        append("['")
                        append(key)
                        append("']")
                    }
                }
            }
        }
    }

    fun grow() {
        val newCapacity = size * 2
        keys = keys.copyOf(newCapacity)
        // New slots start at -1, so toPath skips them until an index is set.
        val newIndexes = IntArray(newCapacity) { -1 }
        indexes.copyInto(newIndexes)
        indexes = newIndexes
    }
    override fun toString(): String = toPath()
}
