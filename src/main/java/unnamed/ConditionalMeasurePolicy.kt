/*
 * Measures the first child at exactly the incoming maximum width and height and places it at the
 * origin. Showing or hiding is done only through the layer's alpha, so the layout keeps the same
 * size and the child keeps its constraints either way.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class ConditionalMeasurePolicy(
    private val shouldShow: () -> Boolean
) : MeasurePolicy {

    override fun MeasureScope.measure(
        list: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        val width = constraints.maxWidth
        val height = constraints.maxHeight

        // No alignment lines are reported.
        return layout(width, height, emptyMap()) {

            // Siempre crear un placeable para mantener que el hijo
            // mantenga correctamente la constraint de Top y Bottom
            val placeable = list.first().measure(Constraints.fixed(width, height))

            // shouldShow is read inside the placement block, not during measurement.
            val alpha = if (shouldShow()) 1f else 0f

            placeable.placeRelativeWithLayer(0, 0) {
                // An alpha of 0 hides the child but it is still measured and placed.
                this.alpha = alpha
            }
        }
    }
}
