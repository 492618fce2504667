/*
 * Chooses where a dropdown popup sits relative to its anchor inside the window. calculatePosition
 * walks a fixed order of horizontal positioners and keeps the first x that holds the whole popup
 * inside the window. It then walks vertical positioners and keeps the first y that leaves
 * verticalMargin free above and below. In each list the last candidate is used when nothing
 * earlier fits. The chosen rectangle goes to onPositionCalculated before the packed offset is
 * returned.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

internal class DropdownMenuPositionProvider(
    val contentOffset: DpOffset,
    val density: Density,
    val onPositionCalculated: DispatchLambda4
) : PopupPositionProvider {

    /**
     * 48dp in pixels for this density, so 96 px at density 2; used as the window positioners'
     * margin and as the gap the vertical fit test demands.
     */
    val verticalMargin: Int = with(density) { 48.dp.roundToPx() }

    /**
     * The same-side positioners shift by contentOffset.x rounded to whole pixels; the window
     * positioners below take no offset.
     */
    private val leftToLeftPlacement = HorizontalMenuPositioner(
        AlignmentPresets.Start,
        AlignmentPresets.Start,
        with(density) { contentOffset.x.roundToPx() }
    )
    private val rightToRightPlacement = HorizontalMenuPositioner(
        AlignmentPresets.End,
        AlignmentPresets.End,
        with(density) { contentOffset.x.roundToPx() }
    )
    private val leftToRightPlacement = WindowHorizontalPositioner(BiasConstants.BIAS_START_ALT)
    private val rightToLeftPlacement = WindowHorizontalPositioner(BiasConstants.BIAS_END_ALT)

    private val topToTopPlacement = VerticalMenuPositioner(
        AlignmentPresets.Top,
        AlignmentPresets.Bottom,
        with(density) { contentOffset.y.roundToPx() }
    )

    private val bottomToBottomPlacement = VerticalMenuPositioner(
        AlignmentPresets.Bottom,
        AlignmentPresets.Top,
        with(density) { contentOffset.y.roundToPx() }
    )
    private val centerToTopPlacement = VerticalMenuPositioner(
        AlignmentPresets.CenterVertical,
        AlignmentPresets.Top,
        with(density) { contentOffset.y.roundToPx() }
    )
    private val topToWindowTopPlacement = WindowVerticalPositioner(
        AlignmentPresets.Top,
        verticalMargin
    )
    private val bottomToWindowBottomPlacement = WindowVerticalPositioner(
        AlignmentPresets.Bottom,
        verticalMargin
    )

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: Size,
        layoutDirection: LayoutDirection,
        popupContentSize: Size
    ): Long {
        // The first two tries are the same on both sides; only the fallback depends on which half
        // of the window holds the anchor's centre.
        val xPlacements =
            if (anchorBounds.center.x < windowSize.width / 2) {
                listOf<HorizontalMenuPosition>(leftToLeftPlacement, rightToRightPlacement, leftToRightPlacement)
            } else {
                listOf<HorizontalMenuPosition>(leftToLeftPlacement, rightToRightPlacement, rightToLeftPlacement)
            }
        // The last candidate is taken when no earlier one fits in the window
        var xInNormalSpace = 0
        for (index in xPlacements.indices) {
            val candidate = xPlacements[index].read(
                anchorBounds,
                windowSize,
                popupContentSize.width.toInt(),
                layoutDirection
            )
            // A candidate fits only when the whole popup lies in [0, width]: with width 1000 and
            // popup 400, x 600 passes and x 700 fails as 1100 > 1000.
            if (index == xPlacements.lastIndex ||
                candidate >= 0 && candidate + popupContentSize.width.toInt() <= windowSize.width
            ) {
                xInNormalSpace = candidate
                break
            }
        }

        val yPlacements = listOf<VerticalMenuPosition>(
            topToTopPlacement,
            bottomToBottomPlacement,
            centerToTopPlacement,
            if (anchorBounds.center.y < windowSize.height / 2) {
                topToWindowTopPlacement
            } else {
                bottomToWindowBottomPlacement
            }
        )
        // The last candidate is taken when no earlier one keeps the vertical margins
        var yInNormalSpace = 0
        for (index in yPlacements.indices) {
            val candidate = yPlacements[index].read(anchorBounds, windowSize, popupContentSize.height.toInt())
            // With margin 96, window height 2000 and popup 1800, y 96 passes as 1896 <= 1904,
            // while y 105 fails as 1905 > 1904.
            if (index == yPlacements.lastIndex ||
                candidate >= verticalMargin &&
                (candidate + popupContentSize.height.toInt()) <= (windowSize.height - verticalMargin)
            ) {
                yInNormalSpace = candidate
                break
            }
        }

        val offset = IntOffset(xInNormalSpace, yInNormalSpace)
        // The callback gets the rectangle built from the chosen offset and the popup size.
        onPositionCalculated.invoke(anchorBounds, offset.unpackIntRect(popupContentSize))
        return offset.packed
    }

    /**
     * Equality compares the constructor values and the derived margin; hashCode mixes the same
     * four, so equal providers hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownMenuPositionProvider) return false

        if (contentOffset != other.contentOffset) return false
        if (density != other.density) return false
        if (verticalMargin != other.verticalMargin) return false
        return onPositionCalculated == other.onPositionCalculated
    }

    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + verticalMargin.hashCode()
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String {
        return "DropdownMenuPositionProvider(contentOffset=$contentOffset, density=$density, " +
            "verticalMargin=$verticalMargin, onPositionCalculated=$onPositionCalculated)"
    }
}
