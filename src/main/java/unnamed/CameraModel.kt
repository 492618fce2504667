/*
 * Models a camera that orbits a fixed target point at (0, 0.52, 0) and projects world points onto
 * a width by height screen with a pinhole model. init places the eye from azimuth, elevation and
 * distance, then builds the orthonormal forward, right and up axes and the focal length; these
 * stay fixed afterwards. Every projection goes through toCameraSpace and then toScreen and is
 * refused or clipped at the near plane. The other methods use that path to turn an image card, a
 * ground grid and a flattened ellipse into screen points or segments.
 */
package unnamed

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

class CameraModel(azimuth: Float, elevation: Float, zoomLevel: Float, val width: Float, val height: Float, distanceOverride: Float?) {

    val eye: Point3
    val forward: Point3
    val right: Point3
    val up: Point3
    val focalLength: Float

    init {
        // The upper limit of 89 degrees keeps forward off the world up axis, where the cross
        // product below would be zero.
        val elevationRad = Math.toRadians(elevation.coerceIn(-30f, 89f).toDouble()).toFloat()
        val horizontalRad = Math.toRadians(azimuth.toDouble()).toFloat()
        // Without an override, zoom is clamped to 0..10, so distance runs from 2.325 at zoom 0
        // down to 0.825 at zoom 10; an override is used unclamped.
        val distance = distanceOverride ?: (1.5f * (1.55f - zoomLevel.coerceIn(0f, 10f) * 0.1f))
        // Spherical placement around the target: azimuth 0 and elevation 0 put the eye at (0,
        // 0.52, distance), looking along -z.
        val eyeX = sin(horizontalRad) * distance * cos(elevationRad) + ORBIT_TARGET_X
        val eyeY = sin(elevationRad) * distance + ORBIT_TARGET_Y
        val eyeZ = distance * cos(horizontalRad) * cos(elevationRad) + ORBIT_TARGET_Z
        eye = Point3(eyeX, eyeY, eyeZ)
        val toTarget = Point3(ORBIT_TARGET_X - eye.x, ORBIT_TARGET_Y - eye.y, ORBIT_TARGET_Z - eye.z)
        forward = normalize(toTarget)
        val provisionalUp = Point3(0f, 1f, 0f)
        // right = forward × world up, normalised; for forward (0, 0, -1) this gives (1, 0, 0).
        val rightNormal = normalize(
            Point3(
                forward.y * provisionalUp.z - forward.z * provisionalUp.y,
                forward.z * provisionalUp.x - forward.x * provisionalUp.z,
                forward.x * provisionalUp.y - forward.y * provisionalUp.x
            )
        )
        right = rightNormal
        // up = right × forward; both are unit and perpendicular, so it needs no normalising. With
        // the example above it gives (0, 1, 0).
        val upNormal = Point3(
            right.y * forward.z - right.z * forward.y,
            right.z * forward.x - right.x * forward.z,
            right.x * forward.y - right.y * forward.x
        )
        up = upNormal
        // Focal length in pixels for a 40 degree vertical field of view; a height of 800 gives
        // about 1099.
        this.focalLength = height / 2f / tan(Math.toRadians(20.0)).toFloat()
    }

    // Point on an arc in the camera's right/up plane, placed by the elevation between -30 and 89 degrees.
    fun positionAt(elevation: Float): Point3 {
        // The radius is the length of (0.63, 0.23), and the start angle points from the arc centre
        // (0.63, 0.23) back to the origin, so progress 0 lands exactly on base.
        val radius = sqrt(0.4498000144958496).toFloat()
        val startAngle = atan2(-0.23000000417232513, -0.6299999952316284).toFloat()
        // Maps -30 to 0 and 89 to 1; elevation is not clamped here, so values outside that range
        // extrapolate the arc.
        val progress = (elevation - -30f) / 119f
        val angle = startAngle + (-4.712389f - startAngle) * progress
        val base = directionAt(-25f)
        val alongRight = cos(angle) * radius + 0.63f
        val alongUp = radius * sin(angle) + 0.23f
        return Point3(
            right.x * alongRight + base.x + up.x * alongUp,
            right.y * alongRight + base.y + up.y * alongUp,
            alongRight * right.z + base.z + alongUp * up.z
        )
    }

    fun imageCorners(naturalWidth: Int, naturalHeight: Int, size: Float, angleDeg: Float): List<Point2>? {
        if (naturalWidth <= 0 || naturalHeight <= 0) return null
        // Scales so the longer side equals size; 400×200 pixels with size 1 gives a card of 1 ×
        // 0.5, standing 0.02 above the ground.
        val scale = size / max(naturalWidth, naturalHeight)
        val cardWidth = naturalWidth * scale
        val cardHeight = naturalHeight * scale
        val radians = Math.toRadians(angleDeg.toDouble()).toFloat()
        val left = -cardWidth / 2f
        val topY = cardHeight + 0.02f
        val corners = listOf(
            circlePoint(radians, left, topY),
            circlePoint(radians, cardWidth / 2f, topY),
            circlePoint(radians, cardWidth / 2f, 0.02f),
            circlePoint(radians, left, 0.02f)
        )
        // The non-local return makes the whole result null if any corner is behind the near plane.
        return corners.map { project(it) ?: return null }
    }

    fun gridSegments(angleDeg: Float): List<Segment> {
        val segments = mutableListOf<Segment>()
        val radians = Math.toRadians(angleDeg.toDouble()).toFloat()
        // 13 lines each way, 0.5 apart, span a 6 × 6 square on the ground rotated by angleDeg;
        // lines wholly behind the camera are dropped.
        for (fixed in -6..6) {
            val first = fixed * 0.5f
            projectSegment(horizontalPoint(radians, first, -3f), horizontalPoint(radians, first, 3f))?.let { segments.add(it) }
            projectSegment(horizontalPoint(radians, -3f, first), horizontalPoint(radians, 3f, first))?.let { segments.add(it) }
        }
        return segments
    }

    fun project(point: Point3): Point2? {
        val local = toCameraSpace(point)
        // Rejecting depths below NEAR_PLANE also keeps toScreen from dividing by zero or by a
        // negative depth.
        if (local.z < NEAR_PLANE) return null
        return toScreen(local)
    }

    fun projectMarker(point: Point3, worldRadius: Float): Marker? {
        val local = toCameraSpace(point)
        if (local.z < NEAR_PLANE) return null
        // The radius shrinks with depth: focal length 1000, worldRadius 0.05 and depth 2 give 25
        // pixels.
        return Marker(toScreen(local), focalLength * worldRadius / local.z)
    }

    // Clips the segment at the near plane; null when both ends are behind it.
    fun projectSegment(start: Point3, end: Point3): Segment? {
        var localStart = toCameraSpace(start)
        var localEnd = toCameraSpace(end)
        val startBehind = localStart.z < NEAR_PLANE
        val endBehind = localEnd.z < NEAR_PLANE
        if (startBehind && endBehind) return null
        if (startBehind || endBehind) {
            // Only one end is behind here, so the denominator is non-zero. For start z -1 and end
            // z 1.05, fraction = 1.05 / 2.05 ≈ 0.51.
            val fraction = (NEAR_PLANE - localStart.z) / (localEnd.z - localStart.z)
            val clipped = Point3(
                localStart.x + (localEnd.x - localStart.x) * fraction,
                localStart.y + (localEnd.y - localStart.y) * fraction,
                NEAR_PLANE
            )
            if (startBehind) localStart = clipped else localEnd = clipped
        }
        return Segment(toScreen(localStart), toScreen(localEnd))
    }

    fun circleSegments(scaleFactor: Float, naturalWidth: Int, naturalHeight: Int): List<Segment> {
        if (naturalWidth <= 0 || naturalHeight <= 0) return emptyList()
        // Uses the same scale as imageCorners, times 0.62. The ellipse is squashed to 0.38 along
        // one axis, turned by -25 degrees and lifted 0.01 above the grid.
        val radius = naturalWidth * (scaleFactor / max(naturalWidth, naturalHeight)) * 0.62f
        val radians = Math.toRadians(-25.0).toFloat()
        val segmentCount = 72
        return (0 until segmentCount).mapNotNull { index ->
            val angle = (TWO_PI * index / segmentCount).toFloat()
            val x = radius * sin(angle)
            val y = cos(angle) * radius * 0.38f
            val start = Point3(x * cos(radians) + y * sin(radians), 0.01f, -x * sin(radians) + y * cos(radians))
            // The modulo makes segment 71 end at angle 0 and close the loop.
            val nextAngle = (TWO_PI * ((index + 1) % segmentCount) / segmentCount).toFloat()
            val nextX = radius * sin(nextAngle)
            val nextY = cos(nextAngle) * radius * 0.38f
            val end = Point3(
                nextX * cos(radians) + nextY * sin(radians),
                0.01f,
                -nextX * sin(radians) + nextY * cos(radians)
            )
            projectSegment(start, end)
        }
    }

    /**
     * Dot products with the basis give right, up and depth coordinates, with depth measured along
     * forward.
     */
    fun toCameraSpace(point: Point3): Point3 {
        val diff = Point3(point.x - eye.x, point.y - eye.y, point.z - eye.z)
        return Point3(
            diff.x * right.x + diff.y * right.y + diff.z * right.z,
            diff.x * up.x + diff.y * up.y + diff.z * up.z,
            diff.x * forward.x + diff.y * forward.y + diff.z * forward.z
        )
    }

    /**
     * Screen y grows downward, hence the subtraction; camera-space (0, 0) maps to the screen
     * centre.
     */
    fun toScreen(local: Point3): Point2 = Point2(
        width / 2f + focalLength * local.x / local.z,
        height / 2f - focalLength * local.y / local.z
    )

    data class Point3(val x: Float, val y: Float, val z: Float)
    data class Point2(val x: Float, val y: Float)
    data class Segment(val start: Point2, val end: Point2)
    data class Marker(val center: Point2, val radius: Float)

    companion object {
        private const val NEAR_PLANE = 0.05f
        private const val ORBIT_TARGET_X = 0f
        private const val ORBIT_TARGET_Y = 0.52f
        private const val ORBIT_TARGET_Z = 0f
        private const val TWO_PI = 6.283185307179586

        // Rotates the point (x, y, 0) about the vertical axis.
        fun circlePoint(radians: Float, x: Float, y: Float): Point3 =
            Point3(cos(radians) * x, y, -x * sin(radians))

        // Rotates (x, 0, z) about the vertical axis on the ground plane.
        fun horizontalPoint(radians: Float, x: Float, z: Float): Point3 =
            Point3(sin(radians) * z + cos(radians) * x, 0f, z * cos(radians) - x * sin(radians))

        fun normalize(v: Point3): Point3 {
            val length = sqrt(v.x * v.x + v.y * v.y + v.z * v.z)
            // A zero vector yields (0, 0, 1) instead of dividing by zero.
            return if (length == 0f) Point3(0f, 0f, 1f) else Point3(v.x / length, v.y / length, v.z / length)
        }

        fun directionAt(angleDeg: Float): Point3 {
            val radians = Math.toRadians(angleDeg.toDouble()).toFloat()
            // A horizontal direction with a small fixed height; it is not normalised.
            return Point3(
                sin(radians),
                0.02f,
                cos(radians)
            )
        }
    }
}
