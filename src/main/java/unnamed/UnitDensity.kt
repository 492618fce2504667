/*
 * A Density where one dp equals one pixel, with font scale 1.
 */
package unnamed

import androidx.compose.ui.unit.Density

val UnitDensity = object : Density {
    override val density: Float
        get() = 1f
    override val fontScale: Float
        get() = 1f
}
