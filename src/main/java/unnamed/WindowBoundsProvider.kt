/*
 * Offers two paths to the same result. metricsFor takes bounds from the WindowManager's current
 * metrics and density from resources, ignoring scaleProvider. metricsForActivity computes bounds
 * with WindowBoundsCalculator and asks scaleProvider for the factor.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.WindowManager

/**
 * Builds [WindowMetrics] from the window bounds and the display density.
 */
object WindowBoundsProvider : WindowMetricsProvider {

    override fun metricsFor(context: Context, scaleProvider: ScaleProvider): WindowMetrics {
        // currentWindowMetrics exists only from API 30, so this path needs that SDK level.
        val wm = context.getSystemService(WindowManager::class.java)
        val scaleFactor = context.resources.displayMetrics.density
        return WindowMetrics(bounds = wm.currentWindowMetrics.bounds, scaleFactor = scaleFactor)
    }

    override fun metricsForActivity(activity: Activity, scaleProvider: ScaleProvider): WindowMetrics {
        val rect = WindowBoundsCalculator.forCurrentSdk().getWindowBounds(activity)
        val windowBounds = WindowBounds(rect)
        val scaleFactor = scaleProvider.getScaleFactor(activity)
        return WindowMetrics(
            bounds = windowBounds,
            scaleFactor = scaleFactor
        )
    }
}
