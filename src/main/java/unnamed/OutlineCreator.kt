/*
 * Declares one method that builds a Shape from a size, a layout direction and a density.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface OutlineCreator {

    fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Shape
}
