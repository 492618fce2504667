/*
 * Shape whose outline is the given size widened by 30 dp on both the left and the right, with the
 * top and bottom unchanged.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

object ExpandedRectOutline : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Converted on each call so the widening follows the density. At density 2 it is 60 px, so
        // a width of 100 px spans -60 to 160.
        val expansionPx = with(density) { 30.dp.toPx() }

        return Outline.Rectangle(Rect(
            -expansionPx,
            0f,
            size.width + expansionPx,
            size.height
        ))
    }
}
