/*
 * Holds the exponent x for which 0.9 raised to x equals 0.78.
 */
package unnamed

import kotlin.math.ln

object DecayConstants {
    val DECAY_EXPONENT = (ln(0.78) / ln(0.9)).toFloat()
}
