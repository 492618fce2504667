/*
 * Reads the system font weight adjustment from the context's configuration. It returns 0 below
 * Android 12 (API 31) or when the context is null.
 */
package unnamed

import android.content.Context
import android.os.Build

internal object ConfigurationHelper {

    fun getFontWeightAdjustment(context: Context?): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && context != null) {
            if (context.resources.configuration.fontWeightAdjustment == Int.MAX_VALUE) {
                // An undefined adjustment counts as no adjustment.
                0
            } else {
                context.resources.configuration.fontWeightAdjustment
            }
        } else {
            0
        }
    }
}
