/*
 * Turns packed offsets and color lists into Android gradient shaders. Each Long offset holds x in
 * its upper 32 bits and y in its lower 32 bits as float bit patterns; these are unpacked and
 * passed on with the colors, stops and, for linear and radial gradients, a converted tile mode.
 */
package unnamed

import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.SweepGradient

object GradientBrushFactory {
    fun linearGradient(start: Long, end: Long, colors: LongArray, stops: FloatArray?, tileMode: Int): LinearGradient {
        // For example, a start packed as 0x3F800000_40000000 unpacks to x 1.0 and y 2.0.
        return Gradients.createLinearGradient(
            Float.fromBits((start shr 32).toInt()),
            Float.fromBits((start and 0xffffffffL).toInt()),
            Float.fromBits((end shr 32).toInt()),
            Float.fromBits((end and 0xffffffffL).toInt()),
            colors,
            stops,
            TileModes.toAndroidTileMode(tileMode)
        )
    }

    fun radialGradient(center: Long, radius: Float, colors: LongArray, stops: FloatArray?, tileMode: Int): RadialGradient {
        // Only the center is unpacked; the radius is already a plain float.
        return RadialGradients.createRadialGradient(
            Float.fromBits((center shr 32).toInt()),
            Float.fromBits((center and 0xffffffffL).toInt()),
            radius,
            colors,
            stops,
            TileModes.toAndroidTileMode(tileMode)
        )
    }

    fun sweepGradient(center: Long, colors: LongArray, stops: FloatArray?): SweepGradient {
        // Sweep gradients take no radius or tile mode, so only the center, colors and stops are
        // passed.
        return Gradients.createSweepGradient(
            Float.fromBits((center shr 32).toInt()),
            Float.fromBits((center and 0xffffffffL).toInt()),
            colors,
            stops
        )
    }
}
