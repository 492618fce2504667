package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object EmptyMeasurePolicy : MeasurePolicy {
    /**
     * Takes the maximum size allowed, or the minimum size in an unbounded dimension,
     * and places none of the measurables.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val maxWidth = if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth
        val maxHeight = if (constraints.hasBoundedHeight) constraints.maxHeight else constraints.minHeight
        return layout(maxWidth, maxHeight, mapOf(), {})
    }
}
