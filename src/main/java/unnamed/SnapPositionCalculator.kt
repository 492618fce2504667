/*
 * Adjusts a pager's snap target by asking a wrapped calculator first, then deriving the final
 * distance from the pager's current page offset and page extent. In right-to-left horizontal
 * layouts, the offset is mirrored against the page extent before use.
 */
package unnamed

import kotlin.math.absoluteValue
import androidx.compose.ui.unit.LayoutDirection

/**
 * Wraps a [SnapCalculator] and turns its result into whole page steps measured from the current
 * page offset. When the wrapped result is zero or the move does not go past the container, the
 * current offset is settled onto a page instead, clamped to the container size.
 */
class SnapPositionCalculator(
    val scrollState: PagerState,
    val snapCalculator: SnapCalculator,
    val layoutDirection: LayoutDirection,
) : SnapCalculator {

    override fun calculate(
        at: Float,
        delta: Float,
        pageSize: Float
    ): Float {
        val magicValue = snapCalculator.calculate(at, delta, pageSize)
        // For example, at=0.5, delta=0.3 and pageSize=1 is not forward: 0.8 does not pass
        // pageSize, and at is positive, so the second test never applies.
        val snapDirectionIsForward = at > 0 && at + delta > pageSize ||
                at <= 0 && at + delta <= 1f
        return when {
            magicValue.absoluteValue == 0f || !snapDirectionIsForward -> {
                val offset = scrollState.pageOffset
                val removeEmptyValPresent = scrollState.removeEmptyValPresent
                // An offset below 1e-6 in size returns 0 before any mirroring or extra extent is
                // applied.
                if (offset.absoluteValue < 1e-6) return 0f
                // With offset 10 and extent 100, RTL horizontal gives (-10+100)*-1 = -90, while
                // other layouts give -10.
                val snapOffset = if (layoutDirection == LayoutDirection.Rtl &&
                    scrollState.layoutInfo.orientation == Orientation2.Horizontal
                ) {
                    (-offset + scrollState.pageExtent)
                } else {
                    offset
                } * -1f
                // The RTL horizontal branch adds an extra page extent in the opposite
                // removeEmptyValPresent case from the other layouts.
                val addEmptyValOffset = if (layoutDirection == LayoutDirection.Rtl &&
                    scrollState.layoutInfo.orientation == Orientation2.Horizontal
                ) {
                    if (removeEmptyValPresent.value) 0f else scrollState.pageExtent.toFloat()
                } else {
                    if (removeEmptyValPresent.value) scrollState.pageExtent.toFloat() else 0f
                }
                (snapOffset + addEmptyValOffset).coerceIn(-pageSize, pageSize)
            }
            else -> {
                val snapOffset = if (layoutDirection == LayoutDirection.Rtl &&
                    scrollState.layoutInfo.orientation == Orientation2.Horizontal
                ) {
                    -scrollState.pageOffset + scrollState.pageExtent
                } else {
                    scrollState.pageOffset
                } * -1f
                var totalSnapAmount = snapOffset
                // Adds whole extents until the total reaches magicValue: starting at -10 with
                // extent 100 and magicValue 150, it goes -10, 90, 190.
                while (magicValue > 0 && totalSnapAmount < magicValue) totalSnapAmount += scrollState.pageExtent.toFloat()
                while (magicValue < 0 && totalSnapAmount > magicValue) totalSnapAmount -= scrollState.pageExtent.toFloat()
                totalSnapAmount
            }
        }
    }
}
