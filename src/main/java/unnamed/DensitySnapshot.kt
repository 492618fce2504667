/*
 * Gives layout placement fixed parent width, layout direction, density and font scale, each taken
 * unchanged from its constructor arguments.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

class DensitySnapshot(
    private val widthPx: Int,
    private val layoutDirection: LayoutDirection,
    override val density: Float,
    override val fontScale: Float,
) : Placeable.PlacementScope() {
    override val parentWidth: Int get() = widthPx
    override val parentLayoutDirection: LayoutDirection get() = layoutDirection
}
