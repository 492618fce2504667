/*
 * Holds a brush; every tool value, whether 1, 2 or any other, yields that same brush.
 */
package unnamed

import androidx.compose.ui.graphics.Brush

class FrameHolder(brush: Brush, tool: Byte) {

    val delegate: Brush = when (tool.toInt()) {
        1 -> {
            brush
        }
        2 -> {
            brush
        }
        else -> {
            brush
        }
    }
}
