/*
 * Sets up edge-to-edge system bars on a window: the window stops fitting system windows, both bars
 * get colors from their SystemBarStyle, and contrast enforcement is set. An insets controller
 * chosen by SDK level then sets the light appearance of each bar. Every step runs in order inside
 * applyBarColors.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.Window
import androidx.activity.SystemBarStyle
import androidx.core.view.WindowInsetsControllerCompat

open class EdgeToEdgeBarsImpl : EdgeToEdgeBaseImpl() {

    override fun applyBarColors(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarLight: Boolean,
        navigationBarLight: Boolean
                               ) {
        // The window must stop fitting system windows before bar colors are set, so content lays
        // out under the bars.
        WindowCompatHelper.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.getColor(statusBarLight)
        window.navigationBarColor = navigationBarStyle.getColor(navigationBarLight)
        window.isStatusBarContrastEnforced = false
        // Contrast is enforced on the navigation bar only when its style's nightMode is 0; the
        // status bar never gets it.
        window.isNavigationBarContrastEnforced = navigationBarStyle.nightMode == 0

        val softwareKeyboardController = SoftwareKeyboardControllerCompat(view)
        val sdkInt = Build.VERSION.SDK_INT
        // SDK 35 and up uses Impl35, 30 to 34 uses Impl30 (for example, SDK 33), and anything
        // lower uses Impl26.
        val insetsController: WindowInsetsControllerCompat.Impl = when {
            sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> WindowInsetsControllerCompat.Impl35(window, softwareKeyboardController)
            sdkInt >= Build.VERSION_CODES.R -> WindowInsetsControllerCompat.Impl30(window, softwareKeyboardController)
            else -> WindowInsetsControllerCompat.Impl26(window, softwareKeyboardController)
        }

        // Each appearance flag is the inverse of the flag used to pick that bar's color;
        // statusBarLight true sends false here.
        insetsController.setAppearanceLightStatusBars(!statusBarLight)
        insetsController.setAppearanceLightNavigationBars(!navigationBarLight)
    }

}
