/*
 * Turns an IntrinsicMeasureScope into a full MeasureScope whose layoutDirection is the one passed
 * in. Density and intrinsic members forward to the delegate through Kotlin delegation, and layout
 * returns a plain MeasureResult holding the values it was given.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * Delegates the [IntrinsicMeasureScope] of an existing scope but reports the
 * given [LayoutDirection].
 */
class DelegatingMeasureScope(
    private val delegate: IntrinsicMeasureScope,
    override val layoutDirection: LayoutDirection
) : MeasureScope, IntrinsicMeasureScope by delegate {

    override fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<AlignmentLine, Int>,
        rulers: (RulerScope.() -> Unit)?,
        placementBlock: Placeable.PlacementScope.() -> Unit
    ): MeasureResult {
        // Negative sizes are clamped to zero first, so -5 becomes 0.
        val measuredWidth = width.coerceAtLeast(0)
        val measuredHeight = height.coerceAtLeast(0)
        // The mask rejects any bit above the lowest 24: 16777215 passes, while 16777216 fails with
        // IllegalArgumentException.
        require((measuredWidth and 0xFFFFFF.inv()) == 0 && (measuredHeight and 0xFFFFFF.inv()) == 0) {
            "Size($measuredWidth x $measuredHeight) is out of range. Each dimension must be between 0 and 16777215."
        }
        val lines = alignmentLines
        val rulerBlock = rulers
        // The result only returns the values captured at call time.
        return object : MeasureResult {
            override val width: Int
                get() = measuredWidth
            override val height: Int
                get() = measuredHeight
            override val alignmentLines: Map<AlignmentLine, Int>
                get() = lines
            override val rulers: (RulerScope.() -> Unit)?
                get() = rulerBlock

            override fun placeChildren() {}
        }
    }
}
