package unnamed

/**
 * Represents camera dimensions and aspect ratio.
 *
 * @property ratio String representation of the aspect ratio
 * @property width Width, stored as a short
 * @property height Height, stored as a short
 */
class CameraDimensions(
    val ratio: String,
    width: Int,
    height: Int
) {
    /**
     * toShort keeps the low 16 bits, so values above 32767 wrap, e.g. 40000 becomes -25536.
     */
    val width: Short = width.toShort()
    val height: Short = height.toShort()

    /**
     * Equality uses the truncated shorts, so widths 1 and 65537 compare equal; hashCode uses the
     * same fields to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraDimensions) return false
        return ratio == other.ratio && width == other.width && height == other.height
    }

    override fun hashCode(): Int {
        var result = ratio.hashCode()
        result = result * 31 + width.hashCode()
        return result * 31 + height.hashCode()
    }

    override fun toString(): String =
        "ChangeCameraDimensions(ratio=$ratio, width=$width, height=$height)"
}
