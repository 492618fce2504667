package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * A [MeasurePolicy] that takes the maximum size on each axis whose constraint is fixed
 * and zero on the others, without placing any children.
 */
object ConstraintsMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A non-fixed axis gives 0. For example, a width range of 0..300 yields 0, while a fixed
        // width of 200 yields 200.
        val width = if (constraints.hasFixedWidth) constraints.maxWidth else 0
        val height = if (constraints.hasFixedHeight) constraints.maxHeight else 0

        return layout(
            width,
            height,
            emptyMap(),
        ) {
        }
    }
}
