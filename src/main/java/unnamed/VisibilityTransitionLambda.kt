package unnamed

import androidx.compose.animation.core.Transition
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/** Lays out the content at its measured size, or at zero size while looking ahead to a hidden target state. */
class VisibilityTransitionBlock(
    private val visible: (Any?) -> Boolean,
    private val transition: Transition<Any?>
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(
            constraints
        )
        // Width in the upper 32 bits, height in the lower 32 bits
        val measuredSize =
            if (measureScope.isLookingAhead && !visible(transition.targetState)) {
                0L
            } else {
                (placeable.width.toLong() shl 32) or (placeable.height.toLong() and 4294967295L)
            }
        return measureScope.layout(
            (measuredSize shr 32).toInt(),
            (measuredSize and 4294967295L).toInt(),
            emptyMap(),
            PlaceableBlock(placeable)
        )
    }
}
