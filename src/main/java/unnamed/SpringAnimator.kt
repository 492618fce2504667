package unnamed

import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.sqrt

class SpringAnimator {
    /**
     * Position de repos : elle est soustraite à la position avant le calcul
     * puis rajoutée à la position obtenue.
     */
    var offset = 0f

    /**
     * Used per second, since timeMillis is turned into seconds.
     */
    var naturalFrequency = 0.0

    /**
     * Facteur d'amortissement ζ.
     *   ζ < 1   sous-amorti
     *   ζ = 1   amortissement critique
     *   ζ > 1   sur-amorti
     */
    var dampingRatio = 0f

    /**
     * Calcule la position et la vitesse de la spring après [timeMillis] millisecondes.
     * Les deux valeurs sont renvoyées en Float empaquetés dans un Long :
     * position sur les 32 bits de poids fort, vitesse sur les 32 bits de poids faible.
     */
    fun computeSpringStep(position: Float, initialVelocity: Float, timeMillis: Long): Long {

        val x0 = position - offset // déplacement initial par rapport à la position de repos
        // For example, 16 ms gives t = 0.016.
        val t = timeMillis / 1000.0
        val c = dampingRatio
        val c2 = c.toDouble() * c
        val r = naturalFrequency
        val negCr = -c * r

        val es1: Double
        val es2: Double

        // The comparisons use floats, so only exactly 1 takes the critical branch. A ratio of 0
        // gives an undamped oscillation.
        if (c > 1.0f) {
            // Sur-amortissement : deux racines réelles distinctes.
            val w = sqrt(c2 - 1.0) * r
            val cr1 = negCr + w
            val cr2 = negCr - w
            val x = x0.toDouble()
            // Solves a1 + a2 = x and a1*cr2 + a2*cr1 = initialVelocity, so that both start values
            // hold at t = 0.
            val a2 = (cr2 * x - initialVelocity) / (cr2 - cr1)
            val a1 = x - a2
            val e2 = cr2 * t
            val ea1 = exp(e2) * a1
            val e1 = t * cr1
            // Position
            es1 = exp(e1) * a2 + ea1
            val v1 = exp(e2) * (a1 * cr2)
            val v2 = exp(e1) * (a2 * cr1)
            // Vitesse
            es2 = v2 + v1

        } else if (c != 1.0f) {
            // Sous-amortissement : deux racines complexes conjuguées.
            val w = sqrt(1.0 - c2) * r
            val x = x0.toDouble()
            // b is chosen so that the velocity at t = 0 equals initialVelocity.
            val b = (-negCr * x + initialVelocity) * (1.0 / w)
            val wt = w * t
            val ecrt = t * negCr
            val env = exp(ecrt)
            val cosPart = cos(wt) * x
            // Position
            es1 = (sin(wt) * b + cosPart) * env
            val env2 = exp(ecrt)
            val sinPart = sin(wt) * (-w * x)
            // Vitesse
            es2 = (cos(wt) * (w * b) + sinPart) * env2 + negCr * es1

        } else {
            // Amortissement critique : racine double.
            val x = x0.toDouble()
            // x(t) = (x + b*t)·e^(−r t), whose derivative gives the two velocity terms.
            val b = r * x + initialVelocity
            val ert = -r * t
            val lin = t * b + x
            // Position
            es1 = exp(ert) * lin
            val v1 = exp(ert) * lin * -naturalFrequency
            val v2 = exp(ert) * b
            // Vitesse
            es2 = v2 + v1
        }

        // Velocity is masked to 32 bits so that its sign extension cannot overwrite the position.
        // For example, position 1f with velocity 0f gives 0x3F80000000000000.
        val positionBits = (es1 + offset).toFloat().toRawBits().toLong()
        return (es2.toFloat().toRawBits().toLong() and 0xFFFFFFFFL) or (positionBits shl 32)
    }
}
