/*
 * Lets a window's content be laid out into display cutout areas on every edge of the screen.
 */
package unnamed

import android.view.WindowManager

object DisplayCutoutHelper {
    fun applyCutoutMode(attributes: WindowManager.LayoutParams) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
