/*
 * Overrides applyToWindow to give the window's attributes the cutout mode
 * LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, passed through CompatCallbacks.setCutoutMode.
 */
package unnamed

import android.view.Window
import android.view.WindowManager

open class WindowAttributeSetter : SystemBarsStyler() {
    override fun applyToWindow(window: Window) {
        val layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        val windowAttributes = window.attributes
        CompatCallbacks.setCutoutMode(windowAttributes, layoutInDisplayCutoutMode)
    }
}
