package unnamed

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/**
 * Back callback of the style detail screen (type 9). Registered disabled, so the system back
 * keeps its default; the toolbar's Up calls it directly and it closes the screen.
 */
class StyleBackPressedHandler(val componentRef: Any, enabled: Boolean, val type: Byte) :
    OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        (componentRef as Activity).finish()
    }
}
