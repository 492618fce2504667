/*
 * Builds the raw WindowManager.LayoutParams flags for a panel window from focusability, secure
 * policy and touchability. All other options are fixed constants. equals and hashCode compare by
 * value, so two states built from the same inputs are equal.
 */
package unnamed

import android.view.WindowManager
import androidx.compose.ui.window.SecureFlagPolicy as SecurePolicy

/** Layout flags and options of a panel window. */
class WindowFlagsState(
    focusable: Boolean,
    securePolicy: SecurePolicy,
    touchable: Boolean,
    windowType: Int,
) {
    /** The raw `LayoutParams.flags`. */
    val flags: Int =
        (if (focusable) WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        else WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            .or(if (securePolicy == SecurePolicy.SecureOn) WindowManager.LayoutParams.FLAG_SECURE else 0)
            .or(if (!touchable) WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE else 0)

    val inheritsSecurity: Boolean = securePolicy == SecurePolicy.Inherit

    val notTouchModal: Boolean = true

    val drawsOverWallpaper: Boolean = true

    val dismissible: Boolean = true

    /** The raw `LayoutParams.type` (an application sub-panel). */
    val type: Short = 1002

    /**
     * The state is focusable only when bit 0 of mask is clear, so mask 1 gives a non-focusable
     * window.
     */
    constructor(mask: Int) : this((mask and 1) == 0, SecurePolicy.Inherit, true, 0)

    constructor(focusable: Boolean) : this(focusable, SecurePolicy.Inherit, true, 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WindowFlagsState) return false
        return flags == other.flags &&
            inheritsSecurity == other.inheritsSecurity &&
            notTouchModal == other.notTouchModal &&
            drawsOverWallpaper == other.drawsOverWallpaper &&
            dismissible == other.dismissible &&
            type == other.type
    }

    /**
     * Equal states hash equally, because the hash folds only the fields that equals compares plus
     * a constant, using a factor of 31.
     */
    override fun hashCode(): Int {
        var result = flags * 31
        result = (result + inheritsSecurity.hashCode()) * 31
        result = (result + notTouchModal.hashCode()) * 31
        result = (result + drawsOverWallpaper.hashCode()) * 31
        result = (result + dismissible.hashCode()) * 31
        result = (result + false.hashCode()) * 31
        return (result + type) * 31
    }
}
