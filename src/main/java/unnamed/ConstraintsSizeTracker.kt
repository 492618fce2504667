/*
 * Acts as a pass-through layout modifier that records the latest incoming constraints in a state
 * flow. size() suspends until a ConstraintsSizeFlow built over that flow yields its first value,
 * so it relies on measure publishing constraints.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class ConstraintsSizeTracker : SizeProvider, LayoutModifier {

    /**
     * Starts from a constant initial value and is overwritten on every measure pass.
     */
    val sizeSource = MutableStateFlow(Constraints(coil.compose.d.a_4))

    override suspend fun size(): Any {
        return ConstraintsSizeFlow(sizeSource, 7.toByte()).first()
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Publish the latest constraints before measuring the wrapped content
        sizeSource.value = constraints
        val placeable = measurable.measure(constraints)
        val width = placeable.width
        val height = placeable.height
        // Reports the child's own size as the layout size and places it at the top-left, so the
        // modifier adds no offset or padding.
        return layout(width, height, emptyMap()) { placeable.place(0, 0) }
    }
}
