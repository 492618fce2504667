package unnamed

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Converts dp values to pixels with the density of the device's screen.
 */
object DimensionUtils {
    /** [dp] density-independent pixels as whole pixels, rounded. */
    fun toPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** Same as [toPx]. */
    fun dp(value: Int): Int = toPx(value)

    /** Same as [toPx]. */
    fun dpToPx(dp: Int): Int = toPx(dp)
}
