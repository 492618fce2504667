/*
 * Describes a border stroke as a width plus a solid color brush. Two specs are equal when
 * Density2.equals accepts their widths and their brushes are equal.
 */
package unnamed

class BorderStrokeSpec(
    val width: Float,
    val brush: SolidColorBrush,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is BorderStrokeSpec) {
            return Density2.equals(width, other.width) &&
                    brush == other.brush
        }
        return false
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + brush.hashCode()
        return result
    }

    override fun toString(): String {
        // The text is labelled BorderStroke, and the width is formatted by Density2.toStringFunc.
        return "BorderStroke(width=${Density2.toStringFunc(width)}, brush=$brush)"
    }
}
