package unnamed

import android.util.Range

/**
 * Holds one shared Android Range whose lower and upper bounds are both 0.
 */
object ZeroRangeConstants {
    public val zeroRange: Range<Int> = Range(0, 0)
}
