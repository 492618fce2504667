/*
 * Places a popup at the window's top start corner, moved by a fixed offset. In right-to-left
 * layouts the popup's right edge meets the window's right edge, and the horizontal offset is
 * mirrored.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

internal class OffsetAlignment(
    val offset: IntOffset
) : AlignmentStrategy {

    override fun align(
        windowRect: IntRect,
        size: IntSize,
        layoutDirection: LayoutDirection,
        popupSize: IntSize
    ): IntOffset {

        // With zero size this is (0, 0) in LTR and (window width, 0) in RTL.
        val topLeft = Alignment.TopStart.align(
            size = IntSize.Zero,
            space = windowRect.size,
            layoutDirection = layoutDirection
        )

        // Same idea for the popup: (0, 0) in LTR, (popup width, 0) in RTL.
        val center = Alignment.TopStart.align(
            size = IntSize.Zero,
            space = popupSize,
            layoutDirection = layoutDirection
        )

        // RTL example: window left 10, width 300, popup width 100, offset x 5 gives x = 10 + 300 -
        // 100 - 5 = 205.
        val direction = if (layoutDirection == LayoutDirection.Ltr) 1 else -1

        return windowRect.topLeft
            .plus(topLeft)
            .minus(center)
            .plus(
                IntOffset(
                    x = direction * offset.x,
                    y = offset.y
                )
            )
    }
}
