/*
 * Adapts a Compose Brush into a Painter that fills its whole drawing area with that brush.
 */
package ly.img.editor.core.ui.library.components

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

class GradientPainter(@JvmField val brush: Brush) : Painter() {
    /**
     * Reports a fixed 256 by 256 size.
     */
    override val intrinsicSize: Size
        get() = Size(256f, 256f)

    override fun DrawScope.onDraw() {
        drawRect(brush = brush)
    }
}
