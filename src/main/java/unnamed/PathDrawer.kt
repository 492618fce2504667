/*
 * Replays a list of PathSegment2 commands onto a Path2, turning elliptical arcs into cubic Bézier
 * curves through drawArc. drawSegments walks the list once, tracking the current point, the start
 * of the open subpath and the last control point. This lets relative commands, closes and smooth
 * (reflective) curves resolve against the segments before them. drawArc takes an arc given by its
 * end points, radii, rotation in degrees and the two flags, finds the ellipse center and angles,
 * and appends one cubic per slice of the sweep.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Appends an elliptical arc from (x0, y0) to (x1, y1). The first control point is placed from (x0,
 * y0), so the path's current point should already be there.
 */
fun drawArc(
    path: Path2,
    x0: Double, y0: Double, x1: Double, y1: Double,
    a: Double, b: Double, theta: Double,
    isMoreThanHalf: Boolean, sweep: Boolean
) {
    // Degrees to radians
    val thetaD = theta / 180.0 * Math.PI

    val cosTh = cos(thetaD)
    val sinTh = sin(thetaD)

    // Start and end points, rotated and scaled onto the unit circle
    val x1d = (cosTh * x0 + sinTh * y0) / a
    val y1d = (-sinTh * x0 + cosTh * y0) / b

    val x2d = (cosTh * x1 + sinTh * y1) / a
    val y2d = (-sinTh * x1 + cosTh * y1) / b

    val distAd = x1d - x2d
    val distBd = y1d - y2d

    // Find the middle point
    val mx = (x1d + x2d) / 2.0
    val my = (y1d + y2d) / 2.0

    val distSqd = distAd * distAd + distBd * distBd
    if (distSqd == 0.0) return  // Points are overlapping.

    // On the unit circle the center lies off the chord midpoint by sqrt(1 - d²/4), and
    // sqrt(square) times the chord components gives that offset. Example: a chord of length 2
    // (distSqd 4) gives square 0, so the center is the midpoint.
    val square = 1.0 / distSqd - 0.25
    if (square < 0.0) {
        // Radii are too small to reach the end point: scale them up and retry
        val scale = (sqrt(distSqd) / 1.99999).toFloat()
        drawArc(
            path, x0, y0, x1, y1, a * scale, b * scale, theta,
            isMoreThanHalf, sweep
        )
        return
    }

    var sFactor = sqrt(square)
    // Of the two possible centers, the one on the other side of the chord is used when the
    // large-arc and sweep flags are equal.
    if (isMoreThanHalf == sweep) sFactor = -sFactor
    var cxd = mx + sFactor * distBd
    var cyd = my - sFactor * distAd

    val theta1 = atan2(y1d - cyd, x1d - cxd)
    val theta2 = atan2(y2d - cyd, x2d - cxd)
    var thetaArc = theta2 - theta1
    // Makes the sign of the sweep angle match sweep, with true needing a positive angle. Example:
    // theta1 0 and theta2 -π/2 with sweep true gives -π/2, which wraps to 3π/2.
    if (sweep != (thetaArc >= 0)) {
        thetaArc = if (thetaArc > 0) thetaArc - Math.PI * 2 else thetaArc + Math.PI * 2
    }

    // Scales the center back by the radii and rotates it by theta into the caller's coordinates,
    // undoing the mapping applied to the end points.
    cxd *= a
    cyd *= b
    val tcx = cxd
    cxd = cxd * cosTh - cyd * sinTh
    cyd = tcx * sinTh + cyd * cosTh

    // Draw in a stack of bezier curves
    val segments =
        ceil(abs(thetaArc * 4 / Math.PI)).toInt()

    val a0 = cos(theta1)
    val b0 = sin(theta1)

    // Add the arc to the path
    val aCosTh = -a * cosTh
    val bSinTh = b * sinTh
    val aSinTh = -a * sinTh
    val bCosTh = b * cosTh
    // The count above keeps each curve at most π/4 wide, so a half circle becomes four curves of
    // π/4 each.
    val step = thetaArc / segments
    // Tangent at the start angle: the derivative with respect to η of the ellipse point x =
    // a·cosθ·cosη − b·sinθ·sinη + cx, and likewise for y.
    var ep1x = aCosTh * b0 - bSinTh * a0
    var ep1y = a0 * bCosTh + b0 * aSinTh
    var startX = x0
    var startY = y0
    var eta1 = theta1
    for (i in 0 until segments) {
        // Next point
        val eta2 = eta1 + step
        val sinEta2 = sin(eta2)
        val cosEta2 = cos(eta2)

        // Ellipse point at eta2 in the caller's coordinates, around the center computed above.
        val x = a * cosTh * cosEta2 + cxd - bSinTh * sinEta2
        val y = bCosTh * sinEta2 + (a * sinTh * cosEta2 + cyd)

        // Tangent at the next point
        val ep2x = aCosTh * sinEta2 - bSinTh * cosEta2
        val ep2y = cosEta2 * bCosTh + sinEta2 * aSinTh

        val delta = eta2 - eta1
        val tanHalf = tan(delta / 2.0)
        // alpha scales the tangents into control-point offsets. Example: delta π/4 gives tan
        // 0.41421, then sqrt(0.51472 + 4) − 1 = 1.12479, times sin 0.70711, over 3 = 0.26512.
        val alpha = (sqrt(tanHalf * 3.0 * tanHalf + 4.0) - 1.0) * sin(delta) / 3.0

        // Control points sit alpha along the start tangent from the start and alpha back along the
        // end tangent from the end.
        path.curveTo(
            (ep1x * alpha + startX).toFloat(), (ep1y * alpha + startY).toFloat(),
            (x - alpha * ep2x).toFloat(), (y - alpha * ep2y).toFloat(),
            x.toFloat(), y.toFloat()
        )

        // The end point and tangent become the next curve's start, so neighbouring curves share
        // both point and direction.
        startX = x
        eta1 = eta2
        ep1y = ep2y
        ep1x = ep2x
        startY = y
    }
}

/**
 * Appends the segments to p in list order, after calling reset() between save() and
 * restore(saved).
 */
fun drawSegments(segments: List<PathSegment2>, p: Path2) {
    val saved = p.save()
    p.apply {
        reset()
        restore(saved)
    }

    // Reflective segments check prevSegment, and an empty list defaults it to Close.
    var prevSegment = if (segments.isNotEmpty()) segments[0] else PathSegment2.Close
    // resetX/resetY hold the subpath start that Close returns to, ampX/ampY the current point, and
    // ampRX/ampRY the last control point in absolute coordinates.
    var resetX = 0f
    var resetY = 0f
    var ampX = 0f
    var ampY = 0f
    var ampRX = 0f
    var ampRY = 0f

    // Loop through all components
    for (index in 0 until segments.size) {
        val segment = segments[index]

        when (segment) {
            is PathSegment2.Close -> {
                // Close moves both the current point and the control point to the subpath start.
                p.close()
                ampX = resetX
                ampRX = ampX
                ampY = resetY
                ampRY = ampY
            }
            is PathSegment2.RelativeMoveTo -> {
                // A relative move also starts a new subpath at the point it reaches.
                ampX += segment.dx
                ampY += segment.dy
                p.moveBy(segment.dx, segment.dy)
                resetX = ampX
                resetY = ampY
            }
            is PathSegment2.MoveTo -> {
                ampX = segment.x
                ampY = segment.y
                p.moveTo(ampX, ampY)
                resetY = ampY
                resetX = ampX
            }
            is PathSegment2.RelativeLineTo -> {
                p.lineBy(segment.dx, segment.dy)
                ampX += segment.dx
                ampY += segment.dy
            }
            is PathSegment2.LineTo -> {
                ampY = segment.y
                ampX = segment.x
                p.lineTo(ampX, ampY)
            }
            is PathSegment2.RelativeHorizontalTo -> {
                p.lineBy(segment.dx, 0f)
                ampX += segment.dx
            }
            is PathSegment2.HorizontalTo -> {
                // Horizontal and vertical lines keep the other coordinate of the current point.
                ampX = segment.x
                p.lineTo(ampX, ampY)
            }
            is PathSegment2.RelativeVerticalTo -> {
                p.lineBy(0f, segment.dy)
                ampY += segment.dy
            }
            is PathSegment2.VerticalTo -> {
                ampY = segment.y
                p.lineTo(ampX, ampY)
            }
            is PathSegment2.RelativeCurveTo -> {
                p.curveBy(
                    segment.dx1, segment.dy1,
                    segment.dx2, segment.dy2,
                    segment.dx3, segment.dy3
                )
                // The control point is stored in absolute terms before the current point advances.
                // Example: ampX 10, dx2 3 and dx3 5 give ampRX 13, then ampX 15.
                ampRX = segment.dx2 + ampX
                ampRY = segment.dy2 + ampY
                ampX += segment.dx3
                ampY += segment.dy3
            }
            is PathSegment2.CurveTo -> {
                p.curveTo(
                    segment.x1, segment.y1,
                    segment.x2, segment.y2,
                    segment.x3, segment.y3
                )
                ampRX = segment.x2
                ampRY = segment.y2
                ampX = segment.x3
                ampY = segment.y3
            }
            is PathSegment2.RelativeReflectiveCurveTo -> {
                var smoothX = 0f; var smoothY = 0f
                // The first control is the previous second control mirrored through the current
                // point, given as an offset; ampX 15 and ampRX 13 give smoothX 2. After a
                // non-curve the offset stays 0.
                if (prevSegment.isCurve) {
                    smoothX = ampX - ampRX
                    smoothY = ampY - ampRY
                }
                p.curveBy(
                    smoothX,
                    smoothY,
                    segment.dx1,
                    segment.dy1,
                    segment.dx2,
                    segment.dy2
                )
                ampRX = segment.dx1 + ampX
                ampRY = segment.dy1 + ampY
                ampX += segment.dx2
                ampY += segment.dy2
            }
            is PathSegment2.ReflectiveCurveTo -> {
                // Absolute form of the mirror: ampX 15 and ampRX 13 give 17. It briefly holds the
                // first control in ampX/ampY, and both are overwritten with the end point below.
                if (prevSegment.isCurve) {
                    ampX = ampX * 2f - ampRX
                    ampY = 2f * ampY - ampRY
                }
                p.curveTo(
                    ampX, ampY,
                    segment.x1, segment.y1,
                    segment.x2, segment.y2
                )
                ampRX = segment.x1
                ampRY = segment.y1
                ampX = segment.x2
                ampY = segment.y2
            }
            is PathSegment2.RelativeQuadTo -> {
                p.quadBy(segment.dx1, segment.dy1, segment.dx2, segment.dy2)
                ampRX = segment.dx1 + ampX
                ampRY = segment.dy1 + ampY
                ampX += segment.dx2
                ampY += segment.dy2
            }
            is PathSegment2.QuadTo -> {
                // Control and end are stored first, so quadTo reads them from the tracked fields.
                ampY = segment.y2
                ampX = segment.x2
                ampRY = segment.y1
                ampRX = segment.x1
                p.quadTo(ampRX, ampRY, ampX, ampY)
            }
            is PathSegment2.RelativeReflectiveQuadTo -> {
                var smoothX = 0f; var smoothY = 0f
                // Only a preceding quadratic segment is mirrored here, and after anything else the
                // implied control sits on the current point.
                if (prevSegment.isQuad) {
                    smoothX = ampX - ampRX
                    smoothY = ampY - ampRY
                }
                p.quadBy(
                    smoothX,
                    smoothY,
                    segment.dx,
                    segment.dy
                )
                // The implied control is saved in absolute terms for a following reflective quad.
                ampRX = smoothX + ampX
                ampRY = smoothY + ampY
                ampX += segment.dx
                ampY += segment.dy
            }
            is PathSegment2.ReflectiveQuadTo -> {
                if (prevSegment.isQuad) {
                    ampX = ampX * 2f - ampRX
                    ampY = 2f * ampY - ampRY
                }
                p.quadTo(
                    ampX,
                    ampY,
                    segment.x,
                    segment.y
                )
                // ampRX/ampRY take the implied control held in ampX/ampY before those become the
                // end point, so this order must stay.
                ampRY = ampY
                ampY = segment.y
                ampRX = ampX
                ampX = segment.x
            }
            is PathSegment2.RelativeArcTo -> {
                // ampRX/ampRY hold the arc's absolute end point here. After the arc, the current
                // point and the control point both equal it.
                ampRX = segment.dx + ampX
                ampRY = segment.dy + ampY
                drawArc(
                    p, ampX.toDouble(), ampY.toDouble(), ampRX.toDouble(), ampRY.toDouble(),
                    segment.rx.toDouble(), segment.ry.toDouble(), segment.xAxisRotation.toDouble(),
                    segment.largeArc, segment.sweep
                )
                ampX = ampRX
                ampY = ampRY
            }
            is PathSegment2.ArcTo -> {
                ampRY = segment.y
                ampRX = segment.x
                drawArc(
                    p, ampX.toDouble(), ampY.toDouble(), ampRX.toDouble(), ampRY.toDouble(),
                    segment.rx.toDouble(), segment.ry.toDouble(), segment.xAxisRotation.toDouble(),
                    segment.largeArc, segment.sweep
                )
                ampY = ampRY
                ampX = ampRX
            }
        }
        // Only the segment directly before decides whether a reflective segment mirrors.
        prevSegment = segment
    }
}
