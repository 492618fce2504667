/*
 * Holds one Paint slot per thread; it is null until that thread sets it.
 */
package unnamed

import android.graphics.Paint

object ThreadLocalPaints {

    val threadLocalPaint = ThreadLocal<Paint?>()
}
