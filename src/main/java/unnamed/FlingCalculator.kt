/*
 * Turns a velocity into a fling's distance and duration. splineDeceleration takes the log of that
 * velocity relative to the stored initial velocity times a density-scaled coefficient, and
 * flingInfo raises e to multiples of that log.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

class FlingCalculator(
    val initialVelocity: Float,
    val density: Typeface2
) {

    data class FlingInfo(
        val initialVelocity: Float,
        val distance: Float,
        val duration: Long
    )

    val physicalCoefficient: Float = density.density *
            386.0878f * // gravity in inches per second squared
            160.0f *
            0.84f

    fun flingInfo(value: Float): FlingInfo {
        val flingInfo = splineDeceleration(value)
        val decelMinusOne = DECELERATION_RATE - 1.0
        // Worked case: if |value| * 0.35 equals initialVelocity * physicalCoefficient, the log is
        // 0, so distance is initialVelocity * physicalCoefficient and duration is 1000 ms.
        val distance = exp(DECELERATION_RATE / decelMinusOne * flingInfo) * (initialVelocity * physicalCoefficient)
        val duration = 1000.0 * exp(flingInfo / decelMinusOne)
        return FlingInfo(value, distance.toFloat(), duration.toLong())
    }

    fun splineDeceleration(value: Float): Double {
        val l = (abs(value) * 0.35f).toDouble() / (initialVelocity * physicalCoefficient)
        return ln(l)
    }
}
