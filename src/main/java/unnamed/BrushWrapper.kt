/*
 * Stores the given Brush; each isGradient value, whether 1, 2 or other, keeps it unchanged.
 */
package unnamed

import androidx.compose.ui.graphics.Brush

class BrushWrapper(brush: Brush, isGradient: Byte) {
    val brush: Brush = when {
        isGradient.toInt() == 1 -> brush
        isGradient.toInt() == 2 -> brush
        else -> brush
    }
}
