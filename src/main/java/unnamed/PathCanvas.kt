/*
 * Describes a drawing surface through one interface, combining shape and image drawing, clipping
 * and layers, save and restore, rotation and matrix transforms, and path building through moveTo,
 * lineTo, close and reset. Paint settings arrive as a BrushStyle on most drawing calls. drawBounds
 * is the only member with a body: it passes a BoundsRect's four edges to drawRect with a direction
 * value of 1. Implementers must supply every other member.
 */
package unnamed

interface PathCanvas {

    fun clipRect(rect: BoundsRect, paint: BrushStyle)

    fun saveLayer(clip: Path2, flags: Int)

    fun drawRoundRect(
        brush: CanvasImage,
        topLeft: Long,
        size: Long,
        cornerRadiusX: Long,
        cornerRadiusY: Long,
        paint: BrushStyle
    )

    fun drawImage(image: Path2, paint: BrushStyle)

    fun drawOval(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, paint: BrushStyle)

    fun addArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, paint: BrushStyle)

    fun drawRectFill(left: Float, top: Float, right: Float, bottom: Float, paint: BrushStyle)

    fun drawCircle(color: Long, paint: BrushStyle, radius: Float)

    fun moveTo(x: Float, y: Float)

    fun drawBounds(rect: BoundsRect) {
        drawRect(rect.left, rect.top, rect.right, rect.bottom, 1)
    }

    fun drawPath(path: CanvasImage, offset: Long, paint: BrushStyle)

    fun transform(matrix: FloatArray)

    fun save()

    fun rotate(degrees: Float)

    fun close()

    fun drawLine(from: Long, to: Long, paint: BrushStyle)

    fun restore()

    fun reset()

    fun drawRect(left: Float, top: Float, right: Float, bottom: Float, direction: Int)

    fun lineTo(x: Float, y: Float)

}
