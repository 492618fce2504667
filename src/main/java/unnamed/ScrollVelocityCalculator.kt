/*
 * Adds up the scroll deltas of a pointer event and scales each axis into a packed pair of floats.
 */
package unnamed

import android.os.Build
import android.view.ViewConfiguration
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.unit.Density

class ScrollVelocityCalculator(
    val viewConfiguration: ViewConfiguration
) : FlingVelocityProvider {

    override fun computeVelocity(density: Density, event: PointerEvent): Long {
        // Above Android O (API 26), the system's scaled scroll factors are used; otherwise 64dp
        // converted to pixels. Both values are negated, which reverses the delta's direction.
        val verticalScale = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O)
            -viewConfiguration.scaledVerticalScrollFactor
        else
            -density.dpToPx(64f)

        val horizontalScale = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O)
            -viewConfiguration.scaledHorizontalScrollFactor
        else
            -density.dpToPx(64f)

        // The deltas are summed as packed values, starting from zero.
        val velocity = event.changes.fold(ChangeEvent(0L)) { acc, change ->
            ChangeEvent(ChangeEvent.add(acc.packedValue, change.scrollDelta))
        }

        // x is packed in the high 32 bits, y in the low 32 bits.
        val x = Float.fromBits((velocity.packedValue shr 32).toInt()) * horizontalScale
        val y = Float.fromBits((velocity.packedValue and 0xffffffffL).toInt()) * verticalScale
        // Packs the raw bits of the scaled floats again, x in the high 32 bits and y in the low 32
        // bits, matching the input layout.
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
