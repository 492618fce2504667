/*
 * Converts a Long dimension to a Float using a Compose Density.
 */
package unnamed

import androidx.compose.ui.unit.Density

internal interface DimensionMeasurer {
    fun measure(dimension: Long, density: Density): Float
}
