/*
 * Overrides applyWindow so that it only sets the cutout mode on the window's layout attributes.
 */
package unnamed

import android.view.Window

open class WindowStyler : EdgeToEdgeBarsImpl() {
    override fun applyWindow(window: Window) {
        PlatformHelpers.setCutoutMode(window.attributes, 3)
    }
}
