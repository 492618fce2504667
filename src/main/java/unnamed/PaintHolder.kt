/*
 * Holds a per-thread Paint slot, so each thread sees only its own value.
 */
package unnamed

import android.graphics.Paint

internal object PaintHolder {
    @JvmField
    val paintCache = ThreadLocal<Paint>()
}
