package unnamed

/**
 * Percentage corner size
 * @param percent size in percentage of the smaller side of the shape. The value should be in the range of [0, 100].
 */
class PercentCornerSize2(val percent: Float) : CornerSizeProvider {
    init {
        if (percent < 0f || percent > 100f) {
            throwIllegalArgumentException("The percent should be in the range of [0, 100]")
        }
    }

    /**
     * For example, 50 percent on a 200×100 shape gives 100 × 0.5 = 50 px.
     */
    override fun toPx(size: Long, typeface: Typeface2): Float = minDimension(size) * (percent / 100f)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentCornerSize2) return false

        // compareTo makes NaN equal to NaN and -0f differ from 0f, which matches Float.hashCode.
        return percent.compareTo(other.percent) == 0
    }

    override fun hashCode(): Int {
        return percent.hashCode()
    }

    override fun toString(): String {
        return "CornerSize(size = $percent%)"
    }
}
