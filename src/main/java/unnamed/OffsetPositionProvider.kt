/*
 * Aligns the popup's right edge with the anchor's right edge and lifts its bottom offset pixels
 * above the anchor's top.
 */
package unnamed

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

internal class OffsetPositionProvider(val offset: Int) : PopupPositionProvider {
override fun calculatePosition(
anchorBounds: IntRect,
windowSize: IntSize,
layoutDirection: LayoutDirection,
popupContentSize: IntSize,
): IntOffset {
// Position: right edge of anchor, above
val x = anchorBounds.right - popupContentSize.width
val y = anchorBounds.top - popupContentSize.height - offset
// Only x is clamped at 0; y can still go negative, above the window.
return IntOffset(x = x.coerceAtLeast(0), y = y) // avoid going off-screen left
}
}
