/*
 * Adds a clipped elevation shadow of the given width and shape, and returns the modifier unchanged
 * when the width is zero or negative.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.border(
    width: Dp,
    shape: Shape,
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor
): Modifier {
    val clip = width > 0.dp
    // For example, 0.dp gives clip false and returns this, while 4.dp draws a shadow with
    // elevation 4.dp clipped to the shape.
    if (width <= 0.dp && !clip) {
        return this
    }
    return this.shadow(width, shape, clip, ambientColor, spotColor)
}
