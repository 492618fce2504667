/*
 * Animates a Float with a damped spring whose stiffness and damping ratio live in one SpringState
 * solver that every call shares. getValue and getVelocity first set the solver's final position to
 * the target and turn play time into milliseconds. They then take one half of the packed Long that
 * the solver returns. getDurationNanos works on the spring parameters read back from the solver
 * and solves for the time at which the motion stays within scale of the target.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.sqrt

/**
 * Float animation spec driven by a damped spring simulation held in [solver].
 */
internal class SpringSpec(
    dampingRatio: Float,
    stiffness: Float,
    val scale: Float
) : Animatable3 {

    /**
     * Without an explicit scale, the spring counts as settled once it is within 0.01 of the
     * target.
     */
    constructor(dampingRatio: Float, stiffness: Float) : this(dampingRatio, stiffness, 0.01f)

    /**
     * Starts at stiffness 50 (natural frequency √50) and ratio 1. These defaults are what the
     * stiffness check in init reads.
     */
    val solver = SpringState().apply {
        finalPosition = 1f
        naturalFrequency = sqrt(50.0)
        this.dampingRatio = 1f
    }

    init {
        if (dampingRatio < 0f) {
            // A negative ratio throws. Zero passes and later makes the duration nearly
            // Long.MAX_VALUE.
            Preconditions.throwIllegalArgument("Damping ratio must be non-negative")
        }
        solver.dampingRatio = dampingRatio
        // The check reads the stiffness the solver holds before the new one is applied
        val k = solver.naturalFrequency * solver.naturalFrequency
        if (k.toFloat() <= 0f) {
            Preconditions.throwIllegalArgument("Spring stiffness constant must be positive.")
        }
        // Stiffness is stored as its square root, the natural frequency. Squaring it later gives
        // the stiffness back.
        solver.naturalFrequency = sqrt(stiffness.toDouble())
    }

    override fun getInitialVelocity(initialValue: Float, targetValue: Float, initialVelocity: Float): Float {
        // The start velocity is always zero, whatever the inputs.
        return 0f
    }

    override fun getValue(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Float {
        // Integer division truncates: 16_999_999 ns becomes 16 ms.
        val playtime = playTimeNanos / 1_000_000
        solver.finalPosition = targetValue
        // The value is packed into the upper 32 bits
        return Float.fromBits((solver.computeState(initialValue, initialVelocity, playtime) shr 32).toInt())
    }

    override fun getVelocity(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Float {
        val playtime = playTimeNanos / 1_000_000
        solver.finalPosition = targetValue
        // The velocity is packed into the lower 32 bits
        return Float.fromBits((solver.computeState(initialValue, initialVelocity, playtime) and 0xFFFFFFFFL).toInt())
    }

    override fun getDurationNanos(initialValue: Float, targetValue: Float, initialVelocity: Float): Long {
        val stiffness = (solver.naturalFrequency * solver.naturalFrequency).toFloat()
        val dampingRatio = solver.dampingRatio

        // Dividing by scale turns the settle threshold into 1. For example, from 0 to 1 with scale
        // 0.01 the displacement is −100, and the search is for |x| under 1.
        val displacement = (initialValue - targetValue) / scale
        val velocity = initialVelocity / scale
        val durationMillis: Long

        if (dampingRatio == 0.0f) {
            // An undamped spring never settles
            durationMillis = Long.MAX_VALUE / 1_000_000L
        } else {
            val k = stiffness.toDouble()
            val ratio = dampingRatio.toDouble()
            var v0 = velocity.toDouble()
            val p0 = displacement.toDouble()
            // With c = 2ζ√k, the roots of s² + c·s + k are (−c ± √(c² − 4k))/2. r1 is the slower,
            // less negative root, and omega is the damped frequency when the discriminant is
            // negative.
            val dampingCoefficient = sqrt(k) * (ratio * 2.0)
            val discriminant = dampingCoefficient * dampingCoefficient - k * 4.0
            val realPart = if (discriminant < 0.0) 0.0 else sqrt(discriminant)
            val imaginaryPart = if (discriminant < 0.0) sqrt(abs(discriminant)) else 0.0
            val r1 = (-dampingCoefficient + realPart) * 0.5
            val omega = imaginaryPart * 0.5
            val r2 = (-dampingCoefficient - realPart) * 0.5

            // With no displacement and no velocity, the spring is already at rest, so the duration
            // is 0.
            if (p0 == 0.0 && v0 == 0.0) {
                durationMillis = 0L
            } else {
                if (p0 < 0.0) {
                    // mirror the curve so that the displacement is positive
                    v0 = -v0
                }
                val x0 = abs(p0)
                var overdampedSign = 1.0
                var criticalSign = -1.0
                var delta = Double.MAX_VALUE
                var t: Double

                if (ratio > 1.0) {
                    // overdamped
                    val rootDiff = r1 - r2
                    // Models the motion as x(t) = c1·e^(r1 t) + c2·e^(r2 t) with x(0) = x0 and
                    // x'(0) = v0. The first guess is the later time at which either term alone
                    // falls to 1.
                    val c2 = (r1 * x0 - v0) / rootDiff
                    val c1 = x0 - c2
                    t = ln(abs(1.0 / c1)) / r1
                    val t2 = ln(abs(1.0 / c2)) / r2
                    if (t.isFinite()) {
                        if (t2.isFinite()) {
                            t = max(t, t2)
                        }
                    } else {
                        t = t2
                    }
                    val c1r1 = c1 * r1
                    // time at which the velocity changes sign
                    val tInflection = ln(c1r1 / (-c2 * r2)) / (r2 - r1)
                    // Handles the case where the extremum is not at positive time or its overshoot
                    // stays above −1. Newton then solves x = 1, and t is reset to 0 when c2 > 0
                    // and c1 < 0. Otherwise t restarts where x'' = 0 and the target becomes x =
                    // −1.
                    if (tInflection.isNaN() || tInflection <= 0.0) {
                        overdampedSign = -1.0
                    } else if (-(exp(tInflection * r2) * c2 + exp(r1 * tInflection) * c1) < 1.0) {
                        t = if (c2 > 0.0 && c1 < 0.0) 0.0 else t
                        overdampedSign = -1.0
                    } else {
                        t = ln(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff
                    }
                    val c2r2 = c2 * r2
                    // Skips the Newton steps when |x'(t)| is already below 0.0001, since each step
                    // divides by that slope.
                    if (!(abs(exp(r2 * t) * c2r2 + exp(r1 * t) * c1r1) < 0.0001)) {
                        // refine with Newton's method
                        var i = 0
                        // Stops once a step moves t by at most 0.001 s, or after 100 rounds.
                        while (delta > 0.001 && i < 100) {
                            i++
                            val x = exp(r2 * t) * c2 + exp(r1 * t) * c1 + overdampedSign
                            val next = t - x / (exp(r2 * t) * c2r2 + exp(r1 * t) * c1r1)
                            delta = abs(t - next)
                            t = next
                        }
                    }
                } else if (ratio < 1.0) {
                    // underdamped
                    val c2 = (v0 - r1 * x0) / omega
                    // Finds when the envelope √(c2² + x0²)·e^(r1 t) reaches 1. For example, k =
                    // 100, ζ = 0.5, x0 = 100, v0 = 0 gives r1 = −5, omega ≈ 8.66, c2 ≈ 57.7 and
                    // amplitude ≈ 115.5. That yields t ≈ 0.9498 s, or 949_000_000 ns.
                    t = ln(1.0 / sqrt(c2 * c2 + x0 * x0)) / r1
                } else {
                    // critically damped
                    val r1x0 = r1 * x0
                    // Models the motion as x(t) = (x0 + c2·t)·e^(r1 t), where c2 is chosen so that
                    // x'(0) = v0.
                    val c2 = v0 - r1x0
                    t = ln(abs(1.0 / x0)) / r1
                    val firstGuess = ln(abs(1.0 / c2))
                    var estimate = firstGuess
                    // Six fixed-point rounds of r1·t = ln(1/|c2|) − ln|t| estimate when c2·t·e^(r1
                    // t) alone reaches 1.
                    for (i in 0 until 6) {
                        estimate = firstGuess - ln(abs(estimate / r1))
                    }
                    val t2 = estimate / r1
                    if (t.isFinite()) {
                        if (t2.isFinite()) {
                            t = max(t, t2)
                        }
                    } else {
                        t = t2
                    }
                    // time at which the velocity changes sign
                    val tInflection = -(r1x0 + c2) / (r1 * c2)
                    val rtInflection = r1 * tInflection
                    val xInflection = exp(rtInflection) * (c2 * tInflection) + exp(rtInflection) * x0
                    // Applies the same rule as the overdamped case. An overshoot that stays above
                    // −1 keeps the target x = 1. Otherwise t starts at −2/r1 − x0/c2, where x'' =
                    // 0, and solves x = −1.
                    if (!tInflection.isNaN() && !(tInflection <= 0.0)) {
                        if (tInflection > 0.0 && -xInflection < 1.0) {
                            t = if (c2 < 0.0 && x0 > 0.0) 0.0 else t
                        } else {
                            t = -(2.0 / r1) - x0 / c2
                            criticalSign = 1.0
                        }
                    }
                    // refine with Newton's method
                    var i = 0
                    while (delta > 0.001 && i < 100) {
                        i++
                        val rt = r1 * t
                        // The denominator is x'(t) = e^(r1 t)·((r1 t + 1)·c2 + r1·x0).
                        val next = t - (exp(rt) * (c2 * t + x0) + criticalSign) /
                                (exp(rt) * ((rt + 1.0) * c2 + r1x0))
                        delta = abs(t - next)
                        t = next
                    }
                }
                // Turns seconds into milliseconds, truncating any fraction.
                durationMillis = (t * 1000.0).toLong()
            }
        }
        return durationMillis * 1_000_000L
    }
}
