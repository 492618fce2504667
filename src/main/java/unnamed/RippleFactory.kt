/*
 * Builds a RippleHandle for a View from size, radius, alpha, density, scale and two flags, and
 * exposes isEnabled.
 */
package unnamed

import android.view.View
import androidx.compose.ui.unit.Density

interface RippleFactory {

    fun createRipple(
        view: View,
        bounded: Boolean,
        size: Long,
        radius: Float,
        alpha: Float,
        enabled: Boolean,
        density: Density,
        scale: Float
    ): RippleHandle

    fun isEnabled(): Boolean
}
