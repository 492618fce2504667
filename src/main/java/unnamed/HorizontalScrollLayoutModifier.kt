/*
 * A Compose layout modifier that lets text wider than its slot be measured at full width. It
 * reports a size clipped to the max width and shifts the content left so the trailing end stays
 * visible.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import kotlin.math.min

internal data class HorizontalScrollLayoutModifier(
    private val scrollerPosition: ScrollerPosition,
    private val cursorOffset: Int,
    private val transformedText: xwc,
    private val textLayoutResultProvider: () -> soc?,
) : LayoutModifier {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // When the text does not fit, measure with unbounded max width so the placeable includes the full text width.
        val textFieldConstraints =
            if (measurable.maxIntrinsicWidth(constraints.maxHeight) >= constraints.maxWidth) {
                // An unbounded max width lets the placeable take the text's full intrinsic width.
                constraints.copy(maxWidth = Int.MAX_VALUE)
            } else {
                constraints
            }

        val placeable = measurable.measure(textFieldConstraints)

        val width = min(placeable.width, constraints.maxWidth)
        val height = placeable.height

        return layout(width, height) {
            // Example: with a placeable width of 500 and a max width of 300, the width is 300 and
            // x is 200, placed at -200. When the text fits, x is 0.
            val xCoerced = placeable.width - width
            val x = xCoerced.coerceAtLeast(0)
            placeable.placeRelative(-x, 0)
        }
    }
}
