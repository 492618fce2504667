/*
 * Adds a solid-colour border element to a Modifier and shrinks a size by a border width.
 */
package unnamed

import kotlin.math.max
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor

fun Modifier.applyBackground(width: Float, color: Color, shape: Shape): Modifier {
    return then(
        BorderModifierNodeElement(
            width = width,
            brush = SolidColor(color),
            shape = shape
        )
    )
}

/**
 * Subtracts border once per side, clamped at 0: border 4 on 10x3 gives 6x0.
 */
fun shrinkBy(border: Float, size: Size): Size {
    val shrankWidth = max(0f, size.width - border)
    val shrankHeight = max(0f, size.height - border)
    return Size(shrankWidth, shrankHeight)
}
