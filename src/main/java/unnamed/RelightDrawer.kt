/*
 * Draws a relight stage over a bitmap: drawRelight caches paints, a 2x2 mask bitmap, a
 * RelightProjection built from the measured canvas size, a 17x17 projected grid over the image
 * plane and a plane outline, then passes them to a BitmapDrawFunction and a PointerDragHandler.
 * The per-light helpers turn a light's azimuth and elevation into a direction, project rings and
 * points along that ray through the projection's camera, join the projected points into closed
 * paths with buildPath and fill them with solid or radial-gradient colors. drawSelection builds a
 * handle from four rings, a projected front center and a bulb circle, and calls drawShadow before
 * or after the other parts depending on the handle's facingViewer flag. The projection is null
 * until the canvas has a positive size, and the mesh, the outline and the pointer handler all
 * depend on it. The activeHandle state is handed to both the pointer handler and the draw
 * function, so they share it.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.node.LayoutNode
import com.daltarel.freepik.R
import java.util.ArrayList

object RelightDrawer {
    val shadowColor = fke.f(4279374359L)
    val highlightColor = fke.f(4279966498L)
    val ambientColor = e72.b(0.08f, e72.f)
    val glowColor = e72.b(0.4f, e72.b)
    val rimColor = e72.b(0.25f, e72.f)
    val strokeWidthFactor = 1.0f
    val outlineWidthFactor = 1.0f
    val handleSize = 32.0f
    /**
     * lightColorA, lightColorB and lightColorC are the base colors that drawSelection mixes with
     * each light's own color for the body, the head and the rear ring.
     */
    val lightColorA = fke.f(4289769659L)
    val lightColorB = fke.f(4291348688L)
    val lightColorC = fke.f(4288322213L)
    /**
     * The outline color used for both the body and the head in either draw order of drawSelection.
     */
    val guideColor = e72.b(0.35f, e72.b)
    val alphaScale = 1.0f

    @JvmStatic
    fun buildPath(points: List<*>): vv {
        val path = yv.a()
        // An empty list returns the new path with no points added, which gives nothing to fill.
        if (points.isEmpty()) return path
        // The first point goes to path.a and each point from v52.Y(points, 1) goes to path.c, then
        // the path is closed. A triangle of three points therefore produces one call to a, two
        // calls to c and a close.
        path.a((v52.d0(points) as RelightCamera.ScreenPoint).x, (v52.d0(points) as RelightCamera.ScreenPoint).y)
        for (item in v52.Y(points, 1)) {
            val point = item as RelightCamera.ScreenPoint
            path.c(point.x, point.y)
        }
        path.close()
        return path
    }

    @JvmStatic
    fun drawHighlight(drawScope: zx3, layout: RelightProjection, face: LightHandle) {
        val azimuth = face.azimuth
        val elevation = face.elevation
        // The highlight polygon is built from a ring 0.2903 along the light ray with radius
        // 0.1125, plus the projected point at 0.032 along the same ray.
        val ray = layout.LightRay(RelightProjection.lightDirection(azimuth, elevation))
        val camera = layout.camera
        val tip = camera.project(ray.pointAt(0.032f))
        var cheekPoints: List<*> = q94.a
        // If the near point does not project, cheekPoints stays q94.a and nothing is drawn.
        if (tip != null) {
            val ring = ray.ring(0.2903f, 0.1125f)
            if (ring != null) {
                cheekPoints = RelightProjection.Polygon.fromPoints(v52.s0(ring, tip))
            }
        }
        // At least three points are needed for a polygon with area, so a ring that collapses to
        // fewer points skips the highlight.
        if (cheekPoints.size >= 3) {
            // The blob circle of radius 0.055 around the light direction only supplies the
            // gradient center; its own radius is not used here.
            val blob = camera.projectCircle(RelightProjection.lightDirection(face.azimuth, elevation), 0.055f)
            if (blob != null) {
                val blobCenter = blob.center
                val centerY = blobCenter.y
                val centerX = blobCenter.x
                val iterator = cheekPoints.iterator()
                if (iterator.hasNext()) {
                    val first = iterator.next() as RelightCamera.ScreenPoint
                    // The gradient radius is the largest distance from the blob center to any
                    // polygon point. For example, points at distances 3, 4 and 5 give a radius of
                    // 5.
                    var maxDistance = kotlin.math.hypot(first.x - centerX, first.y - centerY)
                    while (iterator.hasNext()) {
                        val point = iterator.next() as RelightCamera.ScreenPoint
                        maxDistance = kotlin.math.max(
                            maxDistance,
                            kotlin.math.hypot(point.x - centerX, point.y - centerY),
                        )
                    }
                    // The radius is clamped to at least 1 so the gradient never has zero radius,
                    // for example when every point projects onto the center.
                    if (maxDistance < 1.0f) {
                        maxDistance = 1.0f
                    }
                    val highlightPath = buildPath(cheekPoints)
                    // Active lights get a stronger glow (0.28 alpha) than inactive ones (0.12).
                    // The gradient fades from that alpha to fully transparent in the same color.
                    val alpha = if (face.active) 0.28f else 0.12f
                    val colors = arrayOf(
                        e72(e72.b(alpha, face.color())),
                        e72(e72.b(0.0f, face.color())),
                    )
                    // The center is packed with the raw bits of x in the high 32 bits and the raw
                    // bits of y in the low 32 bits. For example, x = 1.0f puts 0x3F800000 in the
                    // upper word.
                    val center = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
                    zx3.j1(
                        drawScope,
                        highlightPath,
                        q71.a.c(q71.Companion, cg0.q(*colors), center, maxDistance),
                        0.0f,
                        null,
                        null,
                        60,
                    )
                    return
                }
                ype.c()
            }
        }
    }

    @JvmStatic
    fun drawSelection(
        drawScope: zx3,
        layout: RelightProjection,
        face: LightHandle,
        selected: Boolean,
        strokeWidth: Float,
    ) {
        // Active and selected scale factors multiply, so an active, selected handle is 1.2 × 1.15
        // = 1.38 times the base size, and size becomes 0.552.
        val scale = (if (face.active) 1.2f else 1.0f) * (if (selected) 1.15f else 1.0f)
        val azimuth = face.azimuth
        val elevation = face.elevation
        val camera = layout.camera
        val direction = RelightProjection.lightDirection(azimuth, elevation)
        val ray = layout.LightRay(direction)
        var tintAmount = 0.4f
        val size = scale * 0.4f
        // Every ring offset and radius scales with size. With size 0.552 the rear ring sits at
        // -0.066 with radius about 0.0359, and the front ring sits at about 0.0442 with radius
        // about 0.0497.
        val ringRadius = 0.065f * size
        val rearRing = ray.ring(-0.12f * size, ringRadius)
        // The handle is only drawn when every ring projects and both the front and the light lie in front of the camera
        var selectionPath: RelightProjection.LightHandleShape? = null
        if (rearRing != null) {
            val bodyRing = ray.ring(0.0f, ringRadius)
            if (bodyRing != null) {
                val neckRing = ray.ring(0.0f, 0.04f * size)
                if (neckRing != null) {
                    val frontOffset = 0.08f * size
                    val frontRing = ray.ring(frontOffset, 0.09f * size)
                    if (frontRing != null) {
                        val frontPoint = ray.pointAt(frontOffset)
                        val frontCenter = camera.project(frontPoint)
                        if (frontCenter != null) {
                            val bulb = camera.projectCircle(ray.pointAt(0.01f * size), size * 0.035f)
                            if (bulb != null) {
                                val frontDepth = camera.toViewSpace(frontPoint).z
                                // Both the front point and the light direction must reach a
                                // view-space z of at least 0.05. If either falls short,
                                // selectionPath stays null and the handle is skipped.
                                if (frontDepth >= 0.05f) {
                                    val lightDepth = camera.toViewSpace(direction).z
                                    if (lightDepth >= 0.05f) {
                                        // facingViewer is true when the front point's depth is
                                        // smaller than the light direction's depth. Later this
                                        // flag picks one of the two draw orders.
                                        selectionPath = RelightProjection.LightHandleShape(
                                            rearRing,
                                            bodyRing,
                                            neckRing,
                                            frontRing,
                                            frontCenter,
                                            bulb,
                                            frontDepth < lightDepth,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (selectionPath == null) {
            return
        }
        // Inactive lights mix in less of their own color (0.15 instead of 0.4), so their handle
        // stays closer to the base colors.
        if (!face.active) {
            tintAmount = 0.15f
        }
        val bodyColor = fke.q(lightColorA, face.color(), tintAmount)
        val headColor = fke.q(lightColorB, face.color(), tintAmount)
        val rearColor = fke.q(lightColorC, face.color(), tintAmount)
        val rearPoints = selectionPath.rearRing
        val frontCenter = selectionPath.frontCenter
        val frontPoints = selectionPath.frontRing
        // The body polygon is built from the body ring and the rear ring together. The head
        // polygon is built from the front ring and the neck ring together.
        val bodyPath = buildPath(RelightProjection.Polygon.fromPoints(v52.r0(selectionPath.bodyRing, rearPoints)))
        val headPath = buildPath(RelightProjection.Polygon.fromPoints(v52.r0(frontPoints, selectionPath.neckRing)))
        val outlineStroke = o7c(strokeWidth, 0.0f, 0, 0, null, 30)
        val bulbPoint = selectionPath.bulb.center
        // The bulb center and the front center are packed as x in the high 32 bits and y in the
        // low 32 bits, the same layout used in drawHighlight.
        val bulbCenter = (bulbPoint.x.toRawBits().toLong() shl 32) or (bulbPoint.y.toRawBits().toLong() and 0xffffffffL)
        val frontX = frontCenter.x
        val frontY = frontCenter.y
        val frontCenterOffset = (frontX.toRawBits().toLong() shl 32) or (frontY.toRawBits().toLong() and 0xffffffffL)
        val iterator = frontPoints.iterator()
        if (iterator.hasNext()) {
            val first = iterator.next() as RelightCamera.ScreenPoint
            // The front gradient radius is the farthest front-ring point from the projected front
            // center. The radius is clamped to at least 1 when it is passed to q71.a.c.
            var silhouetteRadius = kotlin.math.hypot(first.x - frontX, first.y - frontY)
            while (iterator.hasNext()) {
                val point = iterator.next() as RelightCamera.ScreenPoint
                silhouetteRadius = kotlin.math.max(
                    silhouetteRadius,
                    kotlin.math.hypot(point.x - frontX, point.y - frontY),
                )
            }
            // With facingViewer set, the order is body, head, then a gradient-filled front disc,
            // and the bulb glow comes last.
            if (selectionPath.facingViewer) {
                zx3.I(drawScope, bodyPath, bodyColor, null, 60)
                val outlineColor = guideColor
                zx3.I(drawScope, bodyPath, outlineColor, outlineStroke, 52)
                zx3.I(drawScope, headPath, headColor, null, 60)
                zx3.I(drawScope, headPath, outlineColor, outlineStroke, 52)
                val frontPath = buildPath(frontPoints)
                val colors = arrayOf(
                    e72(e72.b(0.95f, face.color())),
                    e72(e72.b(0.3f, face.color())),
                )
                zx3.j1(
                    drawScope,
                    frontPath,
                    q71.a.c(
                        q71.Companion,
                        cg0.q(*colors),
                        frontCenterOffset,
                        if (silhouetteRadius < 1.0f) 1.0f else silhouetteRadius,
                    ),
                    0.0f,
                    null,
                    null,
                    60,
                )
                drawShadow(selectionPath, drawScope, face, bulbCenter)
                return
            }
            // Otherwise the order is reversed: the bulb glow first, then head, body and the rear
            // ring. No front disc is drawn in this branch.
            drawShadow(selectionPath, drawScope, face, bulbCenter)
            zx3.I(drawScope, headPath, headColor, null, 60)
            val outlineColor = guideColor
            zx3.I(drawScope, headPath, outlineColor, outlineStroke, 52)
            zx3.I(drawScope, bodyPath, bodyColor, null, 60)
            zx3.I(drawScope, bodyPath, outlineColor, outlineStroke, 52)
            zx3.I(drawScope, buildPath(rearPoints), rearColor, null, 60)
            zx3.I(drawScope, buildPath(rearPoints), outlineColor, outlineStroke, 52)
            return
        }
        ype.c()
    }

    @JvmStatic
    fun drawShadow(
        selectionPath: RelightProjection.LightHandleShape,
        drawScope: zx3,
        face: LightHandle,
        center: Long,
    ) {
        val bulbRadius = selectionPath.bulb.radius
        val faceColor = face.color()
        // The glow alpha grows linearly with intensity. At intensity 1 it is 0.35 × 0.3 = 0.105,
        // at intensity 10 it is (0.65 + 0.35) × 0.3 = 0.3, and intensities below 1 lower it
        // further.
        val softShadowColor = e72.b(((face.intensity - 1.0f) * 0.65f / 9.0f + 0.35f) * 0.3f, faceColor)
        val glowColors = arrayOf(
            e72(softShadowColor),
            e72(e72.b(0.0f, face.color())),
        )
        // The outer glow reaches 1.5 times the bulb radius and fades to transparent in the light's
        // color.
        val glowRadius = 1.5f * bulbRadius
        zx3.m0(drawScope, q71.a.c(q71.Companion, cg0.q(*glowColors), center, glowRadius), glowRadius, center)
        val coreColors = arrayOf(
            e72(e72.f),
            e72(face.color()),
        )
        // The same offset, 0.3 times the bulb radius, is packed into both halves of the long, so x
        // and y are offset equally when qw8.e combines it with center.
        val highlightOffset = 0.3f * bulbRadius
        val coreCenter = qw8.e(
            center,
            (highlightOffset.toRawBits().toLong() shl 32) or (highlightOffset.toRawBits().toLong() and 0xffffffffL),
        )
        // The core gradient uses the shifted center and a radius of 1.6 times the bulb radius,
        // while the drawn circle keeps the original center and the bulb radius.
        zx3.m0(drawScope, i6a(cg0.q(*coreColors), coreCenter, 1.6f * bulbRadius), bulbRadius, center)
    }

    @JvmStatic
    fun drawRelight(
        bitmap: Bitmap,
        renderState: List<LightSettings>,
        selectedIndex: Int,
        onStateChange: ch5,
        modifier: fc8,
        parentComposer: gj2,
        changed: Int,
    ) {
        val composer = parentComposer.h(1491025163)
        // Each parameter adds one of two bit values to changed, depending on the composer check
        // for that argument. The selectedIndex bits (256 or 128) are read again later when
        // deciding whether to rebuild the draw callback.
        val dirty = changed or (if (composer.v(bitmap)) 4 else 2) or (if (composer.v(renderState)) 32 else 16) or (if (composer.c(selectedIndex)) 256 else 128) or (if (composer.v(onStateChange)) 2048 else 1024)
        if (composer.o(
                dirty and 1,
                (dirty and 9363) != 9362,
            )
        ) {
            val empty = gj2.a.a
            // Each cached value follows the same pattern: the value from composer.u() is reused
            // unless it is the empty sentinel or a key check reported a change, and otherwise a
            // new value is created and written back with composer.p. The reads happen in a fixed
            // order, so adding, removing or reordering them shifts every later slot.
            var circlePaintSlot = composer.u()
            if (circlePaintSlot === empty) {
                // Flag value 3 combines Paint.ANTI_ALIAS_FLAG and Paint.FILTER_BITMAP_FLAG.
                circlePaintSlot = Paint(3)
                composer.p(circlePaintSlot)
            }
            val circlePaint = circlePaintSlot as Paint
            var additivePaintSlot = composer.u()
            if (additivePaintSlot === empty) {
                additivePaintSlot = Paint(3).apply {
                    // PorterDuff.Mode.ADD adds source and destination channels, so overlapping
                    // lights drawn with this paint brighten each other.
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.ADD)
                }
                composer.p(additivePaintSlot)
            }
            val additivePaint = additivePaintSlot as Paint
            var maskBitmapSlot = composer.u()
            if (maskBitmapSlot === empty) {
                maskBitmapSlot = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).apply {
                    // eraseColor(-1) fills all four pixels with 0xFFFFFFFF, which is opaque white.
                    eraseColor(-1)
                }
                composer.p(maskBitmapSlot)
            }
            val opaqueMaskBitmap = maskBitmapSlot as Bitmap
            val density = composer.G(lk2.h) as sm3
            val stageDescription = rca.k(composer, R.string.accessibility_image_editor_relight_stage)
            var canvasSizeSlot = composer.u()
            if (canvasSizeSlot === empty) {
                // The canvas size starts as packed 0, with width in the high 32 bits and height in
                // the low 32 bits. Until it is updated, the projection stays null.
                canvasSizeSlot = kra.s(i67(0L))
                composer.p(canvasSizeSlot)
            }
            val canvasSize = canvasSizeSlot as nj8
            // Rebuilds the projection whenever the measured canvas size changes
            val sizeChanged = composer.e((canvasSize.value as i67).a)
            var projectionSlot = composer.u()
            if (sizeChanged || projectionSlot === empty) {
                var value: i67? = canvasSize.value as i67
                val packedSize = value!!.a
                // A zero or negative width or height gives a null projection. For example, a
                // packed size of 0 before the first measurement yields no projection, mesh,
                // outline or usable handler.
                if ((packedSize shr 32).toInt() <= 0 || (packedSize and 0xffffffffL).toInt() <= 0) {
                    value = null
                }
                projectionSlot = if (value != null) {
                    val size = value.a
                    RelightProjection((size shr 32).toInt(), (size and 0xffffffffL).toInt())
                } else {
                    null
                }
                composer.p(projectionSlot)
            }
            val projection = projectionSlot as RelightProjection?
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            val projectionChanged = composer.J(projection)
            // The mesh is rebuilt when the bitmap width, the bitmap height or the projection
            // changes.
            val meshChanged = composer.c(bitmapWidth) or projectionChanged or composer.c(bitmapHeight)
            var meshSlot = composer.u()
            if (meshChanged || meshSlot === empty) {
                // Projects a 17x17 grid over the image plane; any point that fails to project drops the mesh
                var mesh: RelightProjection.Mesh? = null
                if (projection != null) {
                    val planeSize = RelightProjection.planeSize(bitmap.width, bitmap.height)
                    if (planeSize != null) {
                        val planeWidth = (planeSize.a() as Number).toFloat()
                        val planeHeight = (planeSize.b() as Number).toFloat()
                        // The plane is centered vertically at 0.345 and horizontally at 0. Rows
                        // run from y = top + planeHeight at row 0 down to y = top at row 16.
                        val top = 0.345f - planeHeight / 2.0f
                        // 17 × 17 = 289 points, each stored as an x and y pair, giving 578 floats.
                        val vertices = FloatArray(578)
                        val points = ArrayList<RelightCamera.Vector3>(289)
                        var row = 0
                        var vertexIndex = 0
                        rows@ while (true) {
                            var column = 0
                            while (true) {
                                val point = RelightCamera.Vector3(
                                    column * planeWidth / 16.0f + -planeWidth / 2.0f,
                                    top + planeHeight - row * planeHeight / 16.0f,
                                    0.0f,
                                )
                                val projected = projection.camera.project(point) ?: break@rows
                                points.add(point)
                                // vertexIndex counts row by row, so it equals row × 17 + column.
                                // For example, row 2, column 3 gives index 37, which writes
                                // vertices[74] and vertices[75].
                                val offset = vertexIndex * 2
                                vertices[offset] = projected.x
                                vertices[offset + 1] = projected.y
                                vertexIndex++
                                if (column == 16) {
                                    break
                                }
                                column++
                            }
                            if (row == 16) {
                                // The mesh is only created after row 16, column 16 has projected,
                                // so a partial grid is never stored.
                                mesh = RelightProjection.Mesh(vertices, points)
                                break
                            }
                            row++
                        }
                    }
                }
                meshSlot = mesh
                composer.p(meshSlot)
            }
            val mesh = meshSlot as RelightProjection.Mesh?
            val outlineWidth = bitmap.width
            val outlineHeight = bitmap.height
            val outlineProjectionChanged = composer.J(projection)
            val outlineChanged = composer.c(outlineWidth) or outlineProjectionChanged or composer.c(outlineHeight)
            var outlineSlot = composer.u()
            if (outlineChanged || outlineSlot === empty) {
                outlineSlot = if (projection != null) {
                    val planeWidthPx = bitmap.width
                    val planeHeightPx = bitmap.height
                    val planeSize = RelightProjection.planeSize(planeWidthPx, planeHeightPx)
                    if (planeSize == null) {
                        null
                    } else {
                        val planeHeight = (planeSize.b() as Number).toFloat()
                        // The outline uses the same vertical origin as the mesh, 0.345 minus half
                        // the plane height, and also needs both a projection and a non-null
                        // planeSize.
                        RelightCamera.planeOutline(projection.camera, planeWidthPx, planeHeightPx, 0.65f, 0.345f - planeHeight / 2.0f, 8)
                    }
                } else {
                    null
                }
                composer.p(outlineSlot)
            }
            val outline = outlineSlot as List<*>?
            val selectedLight = (v52.g0(selectedIndex, renderState) as LightSettings?)
                ?: (v52.f0(renderState) as LightSettings?)
                ?: LightSettingsDefaults.defaultLight(0)
            // The angle slot and the three g00.b values are read between composer.y(-1643819914,
            // selectedIndex) and composer.U(false).
            composer.y(-1643819914, selectedIndex)
            var angleSlot = composer.u()
            if (angleSlot === empty) {
                angleSlot = ContinuousAngle(selectedLight.azimuth)
                composer.p(angleSlot)
            }
            // Only the azimuth passes through the cached ContinuousAngle's update before reaching
            // g00.b. Elevation and intensity go in directly, and all three use the same u10.c(160,
            // 0, null, 6) spec.
            val azimuthState = g00.b((angleSlot as ContinuousAngle).update(selectedLight.azimuth), u10.c(160, 0, null, 6), "relightAzimuth", composer, 3120, 20)
            val elevationState = g00.b(selectedLight.elevation, u10.c(160, 0, null, 6), "relightElevation", composer, 3120, 20)
            val intensityState = g00.b(selectedLight.intensity, u10.c(160, 0, null, 6), "relightIntensity", composer, 3120, 20)
            val renderedLight = l0d(
                (azimuthState.value as Number).toFloat(),
                (elevationState.value as Number).toFloat(),
                (intensityState.value as Number).toFloat(),
            )
            composer.U(false)
            // Drawing uses these three values read back from the g00.b states, not the raw fields
            // of selectedLight.
            val azimuth = (renderedLight.a() as Number).toFloat()
            val elevation = (renderedLight.b() as Number).toFloat()
            val intensity = (renderedLight.c() as Number).toFloat()
            var activeHandleSlot = composer.u()
            if (activeHandleSlot === empty) {
                // The active handle starts as null, and the same state object is later given to
                // both the pointer handler and the draw function.
                activeHandleSlot = kra.s(null)
                composer.p(activeHandleSlot)
            }
            val activeHandle = activeHandleSlot as nj8
            // The pointer handler receives renderState and onStateChange wrapped by kra.u, rather
            // than the raw parameters.
            val latestLights = kra.u(renderState, composer)
            val latestOnChange = kra.u(onStateChange, composer)
            var dragSlot = composer.u()
            if (dragSlot === empty) {
                dragSlot = kra.s(RelightProjection.DragPoint(0f, 0f))
                composer.p(dragSlot)
            }
            val dragPosition = dragSlot as nj8
            val fillElement: FillElement = androidx.compose.foundation.layout.b.c
            val canvasModifier = modifier.then(fillElement)
            val measurePolicy = b01.c(ep.a.a, false)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.P()
            val materializedModifier = fj2.c(composer, canvasModifier)
            if (composer.a == null) {
                ee3.x()
            }
            composer.z()
            if (composer.S) {
                composer.w(LayoutNode.b0)
            } else {
                composer.n()
            }
            qlb.p(composer, zi2.a.e, measurePolicy)
            qlb.p(composer, zi2.a.d, localMap)
            qlb.p(composer, zi2.a.f, compositeKeyHash)
            qlb.m(composer)
            qlb.p(composer, zi2.a.c, materializedModifier)
            var sizeCallbackSlot = composer.u()
            if (sizeCallbackSlot === empty) {
                // The canvasSize state is captured by StateLambdaGroup and attached to the fill
                // modifier through ik8.P. That state feeds the projection rebuild check.
                sizeCallbackSlot = StateLambdaGroup(canvasSize, 2.toByte())
                composer.p(sizeCallbackSlot)
            }
            val sizedModifier = ik8.P(fillElement, sizeCallbackSlot as mg5)
            val descriptionChanged = composer.J(stageDescription)
            var semanticsSlot = composer.u()
            if (descriptionChanged || semanticsSlot === empty) {
                // The semantics lambda is rebuilt only when the accessibility string changes.
                semanticsSlot = TextLambdaGroup(stageDescription, 14.toByte())
                composer.p(semanticsSlot)
            }
            val semanticsModifier = lab.c(sizedModifier, false, semanticsSlot as mg5)
            // The handler is rebuilt when the projection or either wrapped value changes, and also
            // receives the shared activeHandle and dragPosition states.
            val handlerChanged = composer.J(projection) or composer.J(latestOnChange) or composer.J(latestLights)
            var handlerSlot = composer.u()
            if (handlerChanged || handlerSlot === empty) {
                handlerSlot = PointerDragHandler(projection, latestLights, activeHandle, dragPosition, latestOnChange)
                composer.p(handlerSlot)
            }
            val pointerModifier = adc.b(semanticsModifier, projection, handlerSlot as PointerInputEventHandler)
            // selectedIndex is checked through the dirty bits computed at the top, not through a
            // fresh composer call. Every other input to the draw function is compared directly.
            val drawChanged = composer.J(projection) or composer.J(density) or composer.v(bitmap) or composer.v(renderState) or ((dirty and 896) == 256) or composer.b(azimuth) or composer.b(elevation) or composer.b(intensity) or composer.v(mesh) or composer.v(outline) or composer.v(opaqueMaskBitmap) or composer.v(circlePaint) or composer.v(additivePaint)
            var drawSlot = composer.u()
            if (drawChanged || drawSlot === empty) {
                drawSlot = BitmapDrawFunction(projection, density, bitmap, renderState, mesh, outline, opaqueMaskBitmap, circlePaint, additivePaint, selectedIndex, azimuth, elevation, intensity, activeHandle)
                composer.p(drawSlot)
            }
            cg0.b(pointerModifier, drawSlot as mg5, composer, 0)
            composer.U(true)
        } else {
            // When composer.o returns false, the whole body is skipped and composer.B() runs
            // instead.
            composer.B()
        }
        val restartGroup = composer.W()
        if (restartGroup != null) {
            // The restart lambda captures the original arguments and changed, so that on a rerun
            // this function is called again with the same inputs.
            restartGroup.d = RelightStageRestart(bitmap, renderState, selectedIndex, onStateChange, modifier, changed)
        }
    }
}
