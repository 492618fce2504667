/*
 * Holds an axis-aligned rectangle given by its four edges plus a separate corner radius for each
 * corner. Width and height are computed on demand from the edges. Equality, hashing and the string
 * form all work over the same eight fields.
 */
package unnamed

import androidx.compose.ui.geometry.CornerRadius

/**
 * @param topLeftCornerRadius the radius of the top left rounded corner
 * @param topRightCornerRadius the radius of the top right rounded corner
 * @param bottomRightCornerRadius the radius of the bottom right rounded corner
 * @param bottomLeftCornerRadius the radius of the bottom left rounded corner
 */
class RoundRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val topLeftCornerRadius: CornerRadius,
    val topRightCornerRadius: CornerRadius,
    val bottomRightCornerRadius: CornerRadius,
    val bottomLeftCornerRadius: CornerRadius,
) {
    /**
     * The width of the rounded rectangle
     */
    val width get() = right - left

    /**
     * The height of the rounded rectangle
     */
    val height get() = bottom - top

    /**
     * Floats are compared with compareTo, so NaN equals NaN and 0.0f differs from -0.0f, matching
     * how Float.hashCode treats those values below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundRect) return false
        if (left.compareTo(other.left) != 0) return false
        if (top.compareTo(other.top) != 0) return false
        if (right.compareTo(other.right) != 0) return false
        if (bottom.compareTo(other.bottom) != 0) return false
        // Radii use CornerRadius equality, so both the x and y components must match.
        if (topLeftCornerRadius != other.topLeftCornerRadius) return false
        if (topRightCornerRadius != other.topRightCornerRadius) return false
        if (bottomRightCornerRadius != other.bottomRightCornerRadius) return false
        if (bottomLeftCornerRadius != other.bottomLeftCornerRadius) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the same eight fields that equals compares, with the usual 31 multiplier, so equal
        // instances always hash equally.
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + topLeftCornerRadius.hashCode()
        result = 31 * result + topRightCornerRadius.hashCode()
        result = 31 * result + bottomRightCornerRadius.hashCode()
        result = 31 * result + bottomLeftCornerRadius.hashCode()
        return result
    }

    override fun toString(): String {
        var rect = "${left.to1DecimalString()}, ${top.to1DecimalString()}, " +
                "${right.to1DecimalString()}, ${bottom.to1DecimalString()}"
        // Picks one of three forms. If all corners are equal and circular, it prints a single
        // radius. If they are equal but elliptical, it prints one x and y pair. Otherwise it
        // prints each corner's own toString. E.g. edges 0,0,10,10 with every corner at (4,4) takes
        // the first form.
        if (
            topLeftCornerRadius == topRightCornerRadius &&
            topRightCornerRadius == bottomRightCornerRadius &&
            bottomRightCornerRadius == bottomLeftCornerRadius
        ) {
            val radius = topLeftCornerRadius.x
            // The corners are already known to be equal, so testing the top-left corner's x
            // against its y decides between circular and elliptical for all four.
            if (radius == topLeftCornerRadius.y) {
                rect += ", radius=${radius.to1DecimalString()}"
                return "RoundRect(rect=$rect)"
            } else {
                val x = topLeftCornerRadius.x.to1DecimalString()
                val y = topLeftCornerRadius.y.to1DecimalString()
                rect += ", x=$x, y=$y"
                return "RoundRect(rect=$rect)"
            }
        } else {
            val topLeft = topLeftCornerRadius.toString()
            val topRight = topRightCornerRadius.toString()
            val bottomRight = bottomRightCornerRadius.toString()
            val bottomLeft = bottomLeftCornerRadius.toString()
            return "RoundRect(rect=$rect, topLeft=$topLeft, topRight=$topRight, " +
                    "bottomRight=$bottomRight, bottomLeft=$bottomLeft)"
        }
    }

    companion object {
        private val Zero = RoundRect(
            0.0f, 0.0f, 0.0f, 0.0f,
            CornerRadius.Zero, CornerRadius.Zero, CornerRadius.Zero, CornerRadius.Zero
        )
    }
}
