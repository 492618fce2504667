package unnamed

import android.graphics.RectF
import android.text.GraphemeClusterSegmentFinder

/**
 * Finds the range of text inside a rectangle using segment finders.
 */
object AndroidLayoutApi34 {
    /**
     * Gets the range of text inside the given rectangle.
     */
    @JvmStatic
    fun a(
        wrapper: pxb,
        position: RectF,
        granularity: Int,
        callback: g2
    ) = wrapper.f.getRangeForRect(
        position,
        if (granularity == 1) {
            // Granularity 1 builds the finder from bx7; every other value splits text by grapheme
            // clusters.
            ny(bx7(wrapper.f.text, wrapper.k(), 15))
        } else {
            GraphemeClusterSegmentFinder(
                wrapper.f.text,
                wrapper.a
            )
        },
        { start, end -> callback.invoke(start, end) }
    )
}
