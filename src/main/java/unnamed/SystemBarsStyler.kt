/*
 * Colors a window's status and navigation bars and chooses light or dark bar icons, picking an
 * insets controller by API level. prepare does nothing here and is open for subclasses.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.Window

open class SystemBarsStyler {

    open fun prepare(window: Window) {
    }

    open fun applySystemBarStyle(
        status: SystemBarColors,
        navigation: SystemBarColors,
        window: Window,
        view: View,
        isDark: Boolean,
        isNavigationDark: Boolean
    ) {
        // Content is laid out edge to edge, behind the system bars.
        WindowCompatHelper.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = if (isDark) status.dark else status.light
        window.navigationBarColor = if (isNavigationDark) navigation.dark else navigation.light
        val insets = ViewWindowInsets(view)
        val sdkInt = Build.VERSION.SDK_INT
        // Pick the insets controller implementation for the running API level
        val controller: InsetsControllerCompat.Impl = if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            InsetsControllerCompat.Api35Impl(window, insets)
        } else if (sdkInt >= Build.VERSION_CODES.R) {
            InsetsControllerCompat.Api30Impl(window, insets)
        } else {
            InsetsControllerCompat.BaseImpl(window, insets)
        }
        // Light bars get dark icons, so the flags are inverted: isDark true passes false and keeps
        // the icons light.
        controller.setLightStatusBars(!isDark)
        controller.setLightNavigationBars(!isNavigationDark)
    }
}
