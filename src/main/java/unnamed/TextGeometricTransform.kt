/*
 * Value type for a horizontal scale and a skew, with equality on both floats and an IDENTITY of 1
 * and 0.
 */
package unnamed

class TextGeometricTransform(
    val scaleX: Float = 1f,
    val skewX: Float = 0f,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextGeometricTransform) return false
        return scaleX == other.scaleX && skewX == other.skewX
    }

    /**
     * For IDENTITY, 1065353216 * 31 + 0 overflows Int and wraps to -1333788672.
     */
    override fun hashCode(): Int {
        return scaleX.hashCode() * 31 + skewX.hashCode()
    }

    override fun toString(): String {
        return "TextGeometricTransform(scaleX=$scaleX, skewX=$skewX)"
    }

    companion object {
        @JvmField
        val IDENTITY: TextGeometricTransform = TextGeometricTransform(scaleX = 1f, skewX = 0f)
    }
}
