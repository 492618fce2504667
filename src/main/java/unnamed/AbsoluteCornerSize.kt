/*
 * A corner size fixed in pixels: toPixels ignores the shape size and density and returns size as
 * is. Equality uses Float.compareTo, so NaN equals NaN while 0.0 and -0.0 differ, and hashCode
 * agrees with that.
 */
package unnamed

import androidx.compose.ui.unit.Density

class AbsoluteCornerSize(val size: Float) : DimensionMeasurer {
    override fun toPixels(
        l: Long,
        densityConverter: Density,
    ): Float {
        return size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbsoluteCornerSize) return false

        return size.compareTo(other.size) == 0
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }

    override fun toString(): String {
        return LocalTime.concatWithFloat("CornerSize(size = ", size, ".px)")
    }
}
