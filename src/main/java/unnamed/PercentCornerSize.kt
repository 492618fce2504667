package unnamed

import androidx.compose.ui.unit.Density

internal class PercentCornerSize(
    /**
     * The size of the radius as a percentage of the smaller dimension along either the `width`
     * or the `height` of the Composable it is being applied to. A percent of 75% implies that
     * it will be 75% of the minimum of the `width` or `height` dimensions.
     *
     * @return The percent of the size
     */
    private val percent: Float,
) : DimensionMeasurer {
    init {
        // Both ends are allowed, so 0 and 100 pass.
        if (percent < 0.0f || percent > 100.0f) {
            throwIllegalArgumentException("The percent should be in the range of [0, 100]")
        }
    }

    override fun toPx(shape: Long, density: Density): Float {
        val smallestDimension = PackedSize.getMinDimension(shape)
        // For example, 25 percent of a 200×80 shape gives 0.25 × 80 = 20 px.
        return (percent / 100f) * smallestDimension
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentCornerSize) return false

        // compareTo keeps equals consistent with Float.hashCode. Here 0.0 and -0.0 count as
        // different.
        if (percent.compareTo(other.percent) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        return percent.hashCode()
    }

    override fun toString(): String {
        return "CornerSize(size = $percent%)"
    }
}
