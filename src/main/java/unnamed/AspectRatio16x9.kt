/*
 * Holds one shared Rational of 16 to 9 for reuse.
 */
package unnamed

import android.util.Rational

object AspectRatio16x9 {
    val RATIO_16_9 = Rational(16, 9)
}
