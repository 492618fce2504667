/*
 * Holds the Compose colors a context menu uses for its enabled and disabled states.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class ContextMenuColors(
    val backgroundColor: Color,
    val textColor: Color,
    val iconColor: Color,
    val disabledTextColor: Color,
    val disabledIconColor: Color
)
