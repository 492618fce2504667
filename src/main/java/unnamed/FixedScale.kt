package unnamed

/**
 * The result never depends on x or y, and every instance is equal to every other.
 */
class FixedScale : PackedFloatOperator {
    // Both scale factors are 1.0, packed as two float bit patterns into one Long
    override fun combine(x: Long, y: Long): Long {
        return (1.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is FixedScale
    }

    override fun hashCode(): Int {
        return 1.0f.hashCode()
    }

    override fun toString(): String {
        return "FixedScale(value=1.0)"
    }
}
