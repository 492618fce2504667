/*
 * One process-wide Paint with bitmap filtering and antialiasing turned on.
 */
package unnamed

import android.graphics.Paint

object SharedPaint {
    @JvmField
    val paint: Paint = Paint(
        Paint.FILTER_BITMAP_FLAG or
                Paint.ANTI_ALIAS_FLAG
    )
}
