package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density

object RectangleShapes {
    
    /** A rectangular shape. */
    val rectangle: OutlineCreator = RectangleOutlineFactory()
    
    /**
     * Describes a rectangular region of space with straight sides and right angle corners.
     */
    private class RectangleOutlineFactory : OutlineCreator {
        override fun createOutline(size: Size, layoutDirection: ColorState, density: Density): ClipShape {
            // The outline ignores layout direction and density and always spans the whole given
            // size.
            return ClipShape.ClipRect(Rects.fromOffsetAndSize(Offset(0L), size))
        }
        
        override fun toString(): String = "RectangleShape"
    }
}
