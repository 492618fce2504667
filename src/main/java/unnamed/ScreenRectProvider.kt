/*
 * Defines how an activity's safe-area rectangle is obtained, and forCurrentSdk chooses the
 * implementation by platform version.
 */
package unnamed

import android.app.Activity
import android.graphics.Rect
import android.os.Build

internal interface ScreenRectProvider {

    fun getSafeArea(activity: Activity): Rect

    companion object {
        val TAG: String = ScreenRectProvider::class.java.simpleName
        /**
         * Checks from newest to oldest, so the highest matching API level wins. Below Android P,
         * the legacy shared instance is returned.
         */
        fun forCurrentSdk(): ScreenRectProvider = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> ScreenRectProviderApi30
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> ScreenRectProviderApi29
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> ScreenRectProviderApi28
            else -> LegacyScreenRectProvider.instance
        }
    }
}
