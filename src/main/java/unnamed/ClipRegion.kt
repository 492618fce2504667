/*
 * Wraps a mutable Android Region that starts empty, so callers can set it to one rectangle,
 * intersect it with another region, cut rectangles out of it, and read back its bounding box.
 */
package unnamed

import android.graphics.Region

internal class ClipRegion {

    private val region = Region()

    fun intersect(other: ClipRegion): Boolean {
        // Region.op returns true when the resulting region is not empty.
        return region.op(other.region, Region.Op.INTERSECT)
    }

    fun subtract(rect: IntRect): Boolean {
        return region.op(rect.left, rect.top, rect.right, rect.bottom, Region.Op.DIFFERENCE)
    }

    fun setRect(rect: IntRect) {
        region.set(rect.left, rect.top, rect.right, rect.bottom)
    }

    fun getBounds(): IntRect {
        val bounds = region.bounds
        return IntRect(
            left = bounds.left,
            top = bounds.top,
            right = bounds.right,
            bottom = bounds.bottom
        )
    }
}
