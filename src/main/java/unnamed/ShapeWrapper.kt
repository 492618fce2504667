/*
 * Turns a fixed Path into a Compose Shape, so the path must already be in the component's pixel
 * coordinates.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ShapeWrapper(val shape: Path) : Shape {
    /**
     * Size, layout direction and density are ignored, so the outline does not scale or mirror with
     * the component.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline = Outline.Generic(shape)
}
