/*
 * Padding with start, top, end and bottom values that rejects any negative value at construction.
 * Start and end map to left and right according to layout direction.
 */
package unnamed

class PaddingValuesImpl(
    val start: Float,
    override val top: Float,
    val end: Float,
    override val bottom: Float,
) : PaddingSpec {

    init {
        if (!((start >= 0f) and (top >= 0f) and (end >= 0f) and (bottom >= 0f))) {
            ErrorHelpers.throwIllegalArgument("Padding must be non-negative")
        }
    }

    /**
     * Example: start 4 and end 8 give left 4 under Ltr and left 8 for any other direction.
     */
    override fun calculateLeft(layoutDirection: Painter): Float =
        if (layoutDirection == Painter.Ltr) start else end

    override fun calculateRight(layoutDirection: Painter): Float =
        if (layoutDirection == Painter.Ltr) end else start

    /**
     * Each side is compared with DpValue.isEqual rather than ==.
     */
    override fun equals(other: Any?): Boolean =
        other is PaddingValuesImpl &&
                DpValue.isEqual(start, other.start) && DpValue.isEqual(top, other.top) &&
                DpValue.isEqual(end, other.end) && DpValue.isEqual(bottom, other.bottom)

    override fun hashCode(): Int =
        HashHelpers.combine(end, HashHelpers.combine(top, start.hashCode() * 31, 31), 31) +
                bottom.hashCode()

    override fun toString(): String = buildString {
        append("PaddingValues(")
        append("start=${DpValue.format(start)}")
        append(", top=${DpValue.format(top)}")
        append(", end=${DpValue.format(end)}")
        append(", bottom=${DpValue.format(bottom)}")
        append(")")
    }
}
