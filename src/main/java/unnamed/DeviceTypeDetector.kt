/*
 * Sorts the device into "TV", "Tablet" or "Mobile", or returns null when it can't tell. The checks
 * run in order and stop at the first answer: the Fire TV feature or television UI mode, then the
 * configuration's smallest width in dp, then a diagonal size in inches.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.WindowManager
import kotlin.math.pow
import kotlin.math.sqrt

object DeviceTypeDetector {

    fun detect(context: Context): String? {
        val displayMetrics = context.resources.displayMetrics

        if (
            context.packageManager.hasSystemFeature("amazon.hardware.fire_tv") ||
            (context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) ==
            Configuration.UI_MODE_TYPE_TELEVISION
        ) {
            return "TV"
        }

        // 600 dp or more is Tablet, so 411 gives Mobile. Only the undefined value passes on to the
        // size fallback.
        val smallestWidthType = when (
            context.resources.configuration.smallestScreenWidthDp
        ) {
            Configuration.SMALLEST_SCREEN_WIDTH_DP_UNDEFINED -> null
            in 600..Int.MAX_VALUE -> "Tablet"
            else -> "Mobile"
        }
        if (smallestWidthType != null) return smallestWidthType

        // Fall back to the physical diagonal size in inches
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        if (windowManager != null) {
            // On R and later, the current window bounds are divided by densityDpi. Older versions
            // divide the display pixels by the per-axis xdpi and ydpi.
            val screenSizeInches = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = windowManager.currentWindowMetrics
                val bounds = metrics.bounds
                val density = context.resources.configuration.densityDpi
                val screenWidthInches = bounds.width().toDouble() / density.toDouble()
                val screenHeightInches = bounds.height().toDouble() / density.toDouble()
                // For example, 1080x2400 px at 420 dpi gives about 2.57 by 5.71 inches, a diagonal
                // near 6.27, which maps to Mobile.
                sqrt(screenWidthInches.pow(2.0) + screenHeightInches.pow(2.0))
            } else {
                val screenWidthInches = displayMetrics.widthPixels.toDouble() / displayMetrics.xdpi
                val screenHeightInches = displayMetrics.heightPixels.toDouble() / displayMetrics.ydpi
                sqrt(screenWidthInches.pow(2.0) + screenHeightInches.pow(2.0))
            }

            // Exactly 6.9 counts as Mobile. Sizes below 3 or above 18 inches give null.
            return when {
                screenSizeInches in 3.0..6.9 -> "Mobile"
                screenSizeInches > 6.9 && screenSizeInches <= 18.0 -> "Tablet"
                else -> null
            }
        }

        // Reached only when the window service isn't a WindowManager.
        return null
    }
}
