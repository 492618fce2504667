package unnamed

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Positioner that centers the popup horizontally over its anchor and places it
 * [verticalOffset] px above the anchor's top edge. If centering would push it past the
 * left or right window edge, it is aligned with the anchor's left or right edge instead;
 * if there is no room above, it is placed [verticalOffset] px below the anchor's bottom edge.
 */
class AnchorCenterPositioner(private val verticalOffset: Int) :
    PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // For example, an anchor with left 100 and width 40 and a popup 200 wide give 100 + (40 −
        // 200) / 2 = 20.
        var x = anchorBounds.left + (anchorBounds.width - popupContentSize.width) / 2
        // Only one correction is applied, and layoutDirection is ignored, so RTL places the popup
        // the same way.
        if (x < 0) {
            // Align with the anchor's left edge
            x = anchorBounds.left
        } else if (x + popupContentSize.width > windowSize.width) {
            // Align with the anchor's right edge
            x = anchorBounds.right - popupContentSize.width
        }
        // For example, an anchor top of 300, a popup height of 100 and an offset of 8 give y =
        // 192.
        val y =
            anchorBounds.top -
                    popupContentSize.height -
                    verticalOffset

        // The popup goes below only when y is negative; at y == 0 it stays above.
        return IntOffset(
            x,
            if (y >= 0)
                y
            else
                anchorBounds.bottom + verticalOffset
        )
    }
}
