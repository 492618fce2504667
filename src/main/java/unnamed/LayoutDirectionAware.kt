/*
 * Density plus a layout direction; forced left-to-right defaults off.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface LayoutDirectionAware: Density {

    fun isLeftToRightForced(): Boolean = false

    val layoutDirection: LayoutDirection
}
