/*
 * Declares a per-activity window bounds lookup and picks its implementation by SDK level.
 */
package unnamed

import android.app.Activity
import android.graphics.Rect
import android.os.Build

interface WindowBoundsProvider2 {

    fun getWindowBounds(activity: Activity): Rect

    companion object {
        val TAG: String = WindowBoundsProvider2::class.java.simpleName

        /**
         * The when branch takes the first match, so levels are checked from highest (R) down.
         * Anything below P falls to DEFAULT_INSTANCE.
         */
        fun forCurrentSdk(): WindowBoundsProvider2 {
            return when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> GraphicsCompat
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> WindowBoundsProviderApi29
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> WindowBoundsProviderApi28
                else -> WorkflowUtils.DEFAULT_INSTANCE
            }
        }
    }

}
