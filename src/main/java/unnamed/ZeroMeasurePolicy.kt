/*
 * Measures none of the given children. It lays out at the width and height bounds of the incoming
 * constraints, with EmptyMaps as its alignment lines.
 */
package unnamed

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal object ZeroMeasurePolicy : IntrinsicMeasurePolicy2 {
    override fun measure(
        scope: MeasureScope,
        list: List<FrameSource>,
        constraints: Long
    ): MeasureResult {
        return scope.layout(
            Constraints.widthBound(
                constraints
            ), Constraints.heightBound(
                constraints
            ), EmptyMaps, SelectorFunction2(17.toByte())
        )
    }
}
