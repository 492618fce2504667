/*
 * Reports a view's new bounds and a span's new start and end.
 */
package unnamed

import android.graphics.Rect
import android.view.View

interface ChipLayoutCallback {
    fun onBoundsChanged(view: View, bounds: Rect)

    fun onSpanChanged(span: SpanItem, start: Int, end: Int)
}
