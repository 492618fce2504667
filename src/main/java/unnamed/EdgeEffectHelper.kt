/*
 * Estimates how far a fling at the given velocity would travel under deceleration. Only when that
 * distance fits inside the edge effect's current pull, scaled by the container size, does it hand
 * the velocity to the edge effect and return it as consumed. Otherwise it returns zero.
 */
package unnamed

import android.os.Build
import android.widget.EdgeEffect
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import androidx.compose.ui.unit.Density

internal object EdgeEffectHelper {
    fun absorbEdge(
        edgeEffect: EdgeEffect,
        velocity: Float,
        containerSize: Float,
        density: Density,
    ): Float {
        val scrollFriction = FlingScrollFriction
        val inchesPerSecond = (density.density * 386.0878f * 160.0f * 0.84f).toDouble()
        val flingDistance = scrollFriction * inchesPerSecond
        val log = ln((0.35f * abs(velocity)).toDouble() / flingDistance)
        val l =
            (exp(DecelerationRate / DecelerationRateMinusOne * log) * flingDistance).toFloat()

        // getDistance exists only from API 31; below that the pull counts as zero, so absorption
        // then needs an estimated distance of zero or less.
        val totalDistance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            EdgeEffectApi31.getDistance(edgeEffect)
        } else {
            0f
        }

        return if (l <= totalDistance * containerSize) {
            // From API 31 the effect absorbs even while it is still animating; on earlier versions
            // onAbsorb is called only once the effect has finished.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                edgeEffect.onAbsorb(MathUtils.roundToInt(velocity))
            } else if (edgeEffect.isFinished) {
                edgeEffect.onAbsorb(MathUtils.roundToInt(velocity))
            }
            velocity
        } else {
            0f
        }
    }
}
