/*
 * Compose shape whose clip or outline reaches past the top and bottom of the layout while keeping
 * its width.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

// Rectangle outline that extends 30dp above and below the component bounds.
object OverflowRectShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // The 30dp are converted at the current density, so at density 2 the overflow is 60px and
        // a 100px-tall box has an outline from -60 to 160.
        val overflow = with(density) { 30.dp.toPx() }
        return Outline.Rectangle(
            Rect(
                0f,
                -overflow,
                size.width,
                size.height + overflow,
            )
        )
    }
}
