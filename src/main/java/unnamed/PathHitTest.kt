/*
 * Hit-tests points against shapes. pathContains intersects the path with a tiny square around the
 * point and reports whether anything remains. isWithinEllipse applies the ellipse equation using
 * radii unpacked from a Long.
 */
package unnamed

import android.graphics.RectF

fun pathContains(path: PathCanvas, x: Float, y: Float): Boolean {
    // The square is 0.01 units wide and centred on the point, so (10, 20) becomes 9.995..10.005 by
    // 19.995..20.005.
    val l = x - 0.005f
    val t = y - 0.005f
    val r = x + 0.005f
    val bb = y + 0.005f
    val boundsPath = PathFactory.obtain()
    if (l.isNaN() || t.isNaN() || r.isNaN() || bb.isNaN()) {
        PathFactory.throwIllegalState("Invalid rectangle, make sure no value is NaN")
    }
    var rect = boundsPath.rect
    if (rect == null) {
        rect = RectF()
        boundsPath.rect = rect
    }
    rect.set(l, t, r, bb)
    boundsPath.internalPath.addRect(boundsPath.rect!!, PathFactory.toPlatformDirection(PathCanvas.Direction.CounterClockwise))
    val op = PathFactory.obtain()
    // 1 selects the intersect operation
    op.op(path, boundsPath, 1)
    val empty = op.internalPath.isEmpty
    // Both pooled paths are reset only after the result has been read.
    op.reset()
    boundsPath.reset()
    return !empty
}

// Radii are packed as two floats: x in the high 32 bits, y in the low 32 bits.
fun isWithinEllipse(x: Float, y: Float, centerX: Float, centerY: Float, radii: Long): Boolean {
    val dx = x - centerX
    val dy = y - centerY
    val radiusX = Float.fromBits((radii shr 32).toInt())
    val radiusY = Float.fromBits((radii and 0xffffffffL).toInt())
    // For radii (2, 1) and an offset of (1, 0) the sum is 0 + 1/4 = 0.25, which is at most 1, so
    // the point is inside.
    return dy * dy / (radiusY * radiusY) + dx * dx / (radiusX * radiusX) <= 1f
}
