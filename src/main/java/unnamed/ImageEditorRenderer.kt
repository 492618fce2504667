/*
 * Draws the image editor's camera stage in Compose. The stage is a full-size box holding a canvas
 * that draws a bitmap through an ObjectMover sized to the canvas, using animated rotate, vertical
 * and closeup values, and takes drag gestures. When the angles leave their default it also fades
 * in an overlay. Two composable bodies remember paints, matrices, states and draw blocks across
 * recompositions, while the remaining static methods draw on a DrawScope2. Points travel as Longs
 * with the float bits of x in the high half and y in the low half, so packPoint and
 * distanceToPoint must agree on that layout.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.node.LayoutNode
import com.daltarel.freepik.R
import java.util.ArrayList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.runtime.MutableState

/** Colors, sizes and drawing routines of the image editor's camera stage. */
object ImageEditorRenderer {

    /**
     * Fixed colors come from Globals.argb on a raw ARGB value; the colors below that use alpha are
     * derived from LongBox.light or LongBox.dark.
     */
    @JvmField
    val backgroundColor: Long = Globals.argb(4279374359L)

    @JvmField
    val surfaceColor: Long = Globals.argb(4279966498L)

    /**
     * LongBox.light at 8% alpha.
     */
    @JvmField
    val overlayColor: Long = LongBox.withAlpha(0.08f, LongBox.light)

    /**
     * LongBox.dark at 40% alpha.
     */
    @JvmField
    val glowColor: Long = LongBox.withAlpha(0.4f, LongBox.dark)

    @JvmField
    val accentColor: Long = Globals.argb(4282280959L)

    @JvmField
    val accentSecondaryColor: Long = Globals.argb(4287323382L)

    /**
     * LongBox.light at 25% alpha; drawOutlinePath strokes with it.
     */
    @JvmField
    val outlineColor: Long = LongBox.withAlpha(0.25f, LongBox.light)

    /**
     * LongBox.light at 18% alpha, used for the preview card's 1.0-wide border.
     */
    @JvmField
    val previewBorderColor: Long = LongBox.withAlpha(0.18f, LongBox.light)

    @JvmField
    val strokeWidth = 1.0f

    @JvmField
    val thickStrokeWidth = 2.5f

    @JvmField
    val borderWidth = 1.0f

    /**
     * Side length used to build the preview card's modifier before it is clipped and bordered.
     */
    @JvmField
    val previewSize = 150.0f

    /**
     * Padding around the overlay aligned at Alignments.overlay inside the stage.
     */
    @JvmField
    val previewPadding = 12.0f

    /**
     * Used for both the preview card's clip and its border shape, so the outline follows the
     * clipped corners.
     */
    @JvmField
    val previewCornerRadius = 12.0f

    @JvmField
    val badgeSize = 28.0f

    /** Small rounded preview card showing [bitmap] drawn through [matrix] and [paint]. */
    @JvmStatic
    fun drawStagePreview(
        bitmap: Bitmap,
        rotate: Float,
        vertical: Float,
        closeup: Float,
        matrix: Matrix,
        paint: Paint,
        modifier: ComposeModifier,
        host: ComposeHost,
        changed: Int
    ) {
        // The group key must stay the same between compositions so that remembered slots are
        // matched to this function.
        val composer = host.startRestartGroup(-1897775378)
        // Each parameter sets one of two bits: bitmap 4 or 2, rotate 32 or 16, vertical 256 or
        // 128, closeup 2048 or 1024, matrix 16384 or 8192, and paint 131072 or 65536; 0x180000 is
        // always added.
        val dirty = changed or (if (composer.changedInstance(bitmap)) 4 else 2) or
                (if (composer.changedFloat(rotate)) 32 else 16) or
                (if (composer.changedFloat(vertical)) 256 else 128) or
                (if (composer.changedFloat(closeup)) 2048 else 1024) or
                (if (composer.changedInstance(matrix)) 16384 else 8192) or
                (if (composer.changedInstance(paint)) 131072 else 65536) or 0x180000
        val resolvedModifier: ComposeModifier
        // The second argument is true whenever the masked bits differ from 599186; shouldExecute
        // then decides between running the body and skipping it.
        if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
            // The Android context is needed only to load the logo drawable for the placeholder.
            val context = composer.consume(AndroidLocals.context) as Context
            val width = bitmap.width
            val height = bitmap.height
            val widthChanged = composer.changedInt(width)
            val sizeChanged = composer.changedInt(height) or widthChanged
            var placeholder = composer.rememberedValue()
            val empty = ComposeHost.Companion.Empty
            // The placeholder is rebuilt only when the bitmap's width or height changes, not when
            // its pixels change.
            if (sizeChanged || placeholder === empty) {
                val sourceWidth = bitmap.width
                val sourceHeight = bitmap.height
                // Placeholder is at most 512 px on its longer side.
                val scale = 512.0f / Math.max(sourceWidth, Math.max(sourceHeight, 1))
                // Worked example: a 2048x1024 source gives scale 0.25 and a 512x256 placeholder.
                // The clamps to 1 keep a very thin source from rounding a side down to 0, and a
                // 0x0 bitmap becomes 1x1.
                var scaledWidth = MathUtils.round(sourceWidth * scale)
                if (scaledWidth < 1) {
                    scaledWidth = 1
                }
                var scaledHeight = MathUtils.round(sourceHeight * scale)
                if (scaledHeight < 1) {
                    scaledHeight = 1
                }
                // The placeholder is a new bitmap that this method owns, separate from the
                // caller's bitmap.
                val preview = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
                placeholder = preview
                val canvas = Canvas(preview)
                // The whole placeholder is filled with one solid color before the logo is drawn.
                canvas.drawColor(-16053488)
                val drawable: Drawable? = ResourceUtils.drawable(context, R.drawable.ic_magnific)
                if (drawable != null) {
                    // The logo is half the shorter side wide, keeps the drawable's height-to-width
                    // ratio and is centred. With a 512x256 placeholder and a square drawable it is
                    // 128x128 at (192, 64).
                    val logoWidth = Math.min(scaledWidth, scaledHeight) / 2
                    val logoHeight = drawable.intrinsicHeight * logoWidth / Math.max(drawable.intrinsicWidth, 1)
                    val left = (scaledWidth - logoWidth) / 2
                    val top = (scaledHeight - logoHeight) / 2
                    drawable.setBounds(left, top, logoWidth + left, top + logoHeight)
                    // Alpha 235 of 255 lets a little of the background show through the logo.
                    drawable.alpha = 235
                    drawable.draw(canvas)
                }
                // The placeholder is stored only after it has been drawn, so later compositions
                // read the finished bitmap.
                composer.updateRememberedValue(placeholder)
            }
            val preview = placeholder as Bitmap
            val density = composer.consume(UiLocals.density) as ScreenDensity
            val root = ComposeModifier.Companion
            val sized = androidx.compose.foundation.layout.b.m(root, previewSize)
            // The clip comes first, so the drawing is cut to the rounded shape that the border
            // then outlines.
            val cardModifier = BorderUtils.border(
                ClipUtils.clip(sized, Shapes.rounded(previewCornerRadius)),
                1.0f,
                previewBorderColor,
                Shapes.rounded(previewCornerRadius)
            )
            // Rotate, vertical and closeup are checked through their dirty-bit fields (32, 256,
            // 2048 mean changed); density, the bitmap, the placeholder, the matrix and the paint
            // are checked directly.
            val inputsChanged = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256) or
                    ((dirty and 0x1c00) == 2048) or composer.changed(density) or
                    composer.changedInstance(bitmap) or composer.changedInstance(preview) or
                    composer.changedInstance(matrix) or composer.changedInstance(paint)
            var drawBlock = composer.rememberedValue()
            if (inputsChanged || drawBlock === empty) {
                // The draw block captures the angles, the density, the source bitmap and the
                // placeholder, so either bitmap is available when it draws.
                val block = PreviewDrawBlock(rotate, vertical, closeup, density, bitmap, preview, matrix, paint)
                composer.updateRememberedValue(block)
                drawBlock = block
            }
            // Flag 0 passes no changed bits to drawCanvas.
            QueueUtils.drawCanvas(cardModifier, drawBlock as OneArgFunction, composer, 0)
            resolvedModifier = root
        } else {
            composer.skipToGroupEnd()
            resolvedModifier = modifier
        }
        // The restart block holds the same inputs so the function can be run again with them.
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock =
                PreviewRestartBlock(bitmap, rotate, vertical, closeup, matrix, paint, resolvedModifier, changed)
        }
    }

    /** Full-size stage that draws [bitmap] for the given [cameraAngles] and handles drags on it. */
    @JvmStatic
    fun drawImageEditorStage(
        bitmap: Bitmap,
        cameraAngles: CameraAngles,
        onDragStart: OneArgFunction,
        onDragUpdate: OneArgFunction,
        modifier: ComposeModifier,
        host: ComposeHost,
        changed: Int
    ) {
        // The three angles are read once from cameraAngles, before the group starts, and used as
        // animation targets below.
        val closeup = cameraAngles.closeup
        val vertical = cameraAngles.vertical
        val rotation = cameraAngles.rotation
        val composer = host.startRestartGroup(-2044217536)
        val dirty = changed or (if (composer.changedInstance(bitmap)) 4 else 2) or
                (if (composer.changed(cameraAngles)) 32 else 16) or
                (if (composer.changedInstance(onDragStart)) 256 else 128) or
                (if (composer.changedInstance(onDragUpdate)) 2048 else 1024)
        // The second argument is true whenever the masked bits differ from 9362; shouldExecute
        // then decides between running the body and skipping it.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            val empty = ComposeHost.Companion.Empty
            var tracker = composer.rememberedValue()
            // The AngleTracker is created once with the first rotation; each later rotation goes
            // through the same tracker, whose track result becomes the rotate target.
            if (tracker === empty) {
                tracker = AngleTracker(rotation)
                composer.updateRememberedValue(tracker)
            }
            // All three animations use tween(120), so the stage eases toward new angles instead of
            // jumping; the labels name the animations.
            val rotateState = Animations.animateFloat(
                (tracker as AngleTracker).track(rotation),
                AnimationSpecs.tween(120),
                "stageRotate",
                composer,
                3120,
                20
            )
            val verticalState = Animations.animateFloat(
                vertical.toFloat(),
                AnimationSpecs.tween(120),
                "stageVertical",
                composer,
                3120,
                20
            )
            val closeupState = Animations.animateFloat(
                closeup.toFloat(),
                AnimationSpecs.tween(120),
                "stageCloseup",
                composer,
                3120,
                20
            )
            var paintValue = composer.rememberedValue()
            if (paintValue === empty) {
                // Bitmap filtering and anti-aliasing smooth the bitmap when it is drawn under a
                // transform.
                paintValue = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
                composer.updateRememberedValue(paintValue)
            }
            val normalPaint = paintValue as Paint
            var matrixValue = composer.rememberedValue()
            if (matrixValue === empty) {
                // This matrix is remembered once and passed to both StageDrawBlock and
                // StageOverlayContent.
                matrixValue = Matrix()
                composer.updateRememberedValue(matrixValue)
            }
            val normalMatrix = matrixValue as Matrix
            val density = composer.consume(UiLocals.density) as ScreenDensity
            val imageLabel =
                GetterUtils.stringResource(composer, R.string.accessibility_image_editor_camera_stage)
            var sizeValue = composer.rememberedValue()
            if (sizeValue === empty) {
                // Holds the canvas size as a packed Long. The starting PixelSize(0L) is treated
                // below as no size, so the mover starts as null.
                sizeValue = CursorUtil.mutableState(PixelSize(0L))
                composer.updateRememberedValue(sizeValue)
            }
            val canvasSize = sizeValue as MutableState
            // A new packed size rebuilds the mover below.
            val sizeChanged = composer.changedLong((canvasSize.value as PixelSize).packed)
            var moverValue = composer.rememberedValue()
            if (sizeChanged || moverValue === empty) {
                val current = canvasSize.value as PixelSize
                val packedSize = current.packed
                // Width is the high 32 bits and height the low 32 bits. If either is zero or
                // negative, the mover is null, and null is also what the drag handler,
                // pointerInput and the draw block receive.
                val size = if ((packedSize shr 32).toInt() <= 0 || (packedSize and 0xffffffffL).toInt() <= 0) {
                    null
                } else {
                    current
                }
                val mover: ObjectMover?
                if (size != null) {
                    val packed = size.packed
                    val width = (packed shr 32).toInt().toFloat()
                    val height = (packed and 0xffffffffL).toInt().toFloat()
                    // The last argument grows with the height-to-width ratio but never drops below
                    // 3.9. A 1080x1920 canvas gives 3.4*1920/1080 ≈ 6.04, and a 1920x1080 canvas
                    // gives 3.9.
                    mover = ObjectMover(
                        18.0f,
                        21.0f,
                        5.0f,
                        width,
                        height,
                        Math.max(3.9f, 3.4f * height / Math.max(width, 1.0f))
                    )
                } else {
                    mover = null
                }
                composer.updateRememberedValue(mover)
                moverValue = mover
            }
            val virtualSpace = moverValue as ObjectMover?
            var focusValue = composer.rememberedValue()
            if (focusValue === empty) {
                focusValue = CursorUtil.mutableState(null)
                composer.updateRememberedValue(focusValue)
            }
            // Starts as null and is shared by the drag handler and the draw block.
            val dragStartScreen = focusValue as MutableState
            // The drag handler gets these holders rather than raw values, so it can read the
            // current rotation, vertical angle and callbacks.
            val rotateLatest = CursorUtil.rememberUpdated((rotateState.value as Number).toFloat(), composer)
            val verticalLatest = CursorUtil.rememberUpdated((verticalState.value as Number).toFloat(), composer)
            val dragStartLatest = CursorUtil.rememberUpdated(onDragStart, composer)
            val dragUpdateLatest = CursorUtil.rememberUpdated(onDragUpdate, composer)
            // The same fill element sizes both the outer box and the canvas inside it.
            val fill: FillElement = androidx.compose.foundation.layout.b.c
            val boxModifier = modifier.then(fill)
            val measurePolicy = BoxLayouts.measurePolicy(Alignments.Companion.boxDefault, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentLocals()
            val materialized = ModifierMaterializer.materialize(composer, boxModifier)
            // Emitting a layout node needs an applier; without one, LayoutUtils.invalidApplier is
            // called and a NullPointerException is thrown.
            if (composer.applier == null) {
                LayoutUtils.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A node is created only while inserting; otherwise the existing node is reused.
            if (composer.inserting) {
                composer.createNode(LayoutNode.b0)
            } else {
                composer.useNode()
            }
            // Measure policy, locals and key hash are set before commit, and the materialized
            // modifier after it.
            NodeUpdater.set(composer, NodeSetters.Companion.setMeasurePolicy, measurePolicy)
            NodeUpdater.set(composer, NodeSetters.Companion.setLocals, locals)
            NodeUpdater.set(composer, NodeSetters.Companion.setKeyHash, keyHash)
            NodeUpdater.commit(composer)
            NodeUpdater.set(composer, NodeSetters.Companion.setModifier, materialized)
            var sizeCallback = composer.rememberedValue()
            if (sizeCallback === empty) {
                // SizeCallback is given canvasSize and is attached to the canvas through
                // onSizeChanged.
                sizeCallback = SizeCallback(canvasSize, 1)
                composer.updateRememberedValue(sizeCallback)
            }
            val sizedModifier = ModifierExtensions.onSizeChanged(fill, sizeCallback as OneArgFunction)
            val labelChanged = composer.changed(imageLabel)
            var semanticsValue = composer.rememberedValue()
            // The semantics block that carries the accessibility label is rebuilt only when the
            // resolved string changes.
            if (labelChanged || semanticsValue === empty) {
                semanticsValue = LabelSemantics(imageLabel, 2)
                composer.updateRememberedValue(semanticsValue)
            }
            val describedModifier = Semantics.semantics(sizedModifier, false, semanticsValue as OneArgFunction)
            // The handler is rebuilt when the mover or any of the holders it reads is a different
            // object.
            val handlerChanged = composer.changed(virtualSpace) or composer.changed(rotateLatest) or
                    composer.changed(verticalLatest) or composer.changed(dragStartLatest) or
                    composer.changed(dragUpdateLatest)
            var handlerValue = composer.rememberedValue()
            if (handlerChanged || handlerValue === empty) {
                handlerValue = StageDragHandler(
                    virtualSpace,
                    rotateLatest,
                    verticalLatest,
                    dragStartScreen,
                    dragStartLatest,
                    dragUpdateLatest
                )
                composer.updateRememberedValue(handlerValue)
            }
            // The mover is also passed with the handler, so a new mover (for example after a
            // resize) comes with its own handler.
            val interactiveModifier = PointerInputs.pointerInput(
                describedModifier,
                virtualSpace,
                handlerValue as PointerInputEventHandler
            )
            // The draw block is rebuilt when the mover, density, bitmap, matrix, paint or either
            // animated state object changes.
            val drawChanged = composer.changed(virtualSpace) or composer.changed(density) or
                    composer.changedInstance(bitmap) or composer.changedInstance(normalMatrix) or
                    composer.changedInstance(normalPaint) or composer.changed(rotateState) or
                    composer.changed(verticalState)
            var drawValue = composer.rememberedValue()
            if (drawChanged || drawValue === empty) {
                drawValue = StageDrawBlock(
                    virtualSpace,
                    density,
                    bitmap,
                    normalMatrix,
                    normalPaint,
                    rotateState,
                    dragStartScreen,
                    verticalState
                )
                composer.updateRememberedValue(drawValue)
            }
            QueueUtils.drawCanvas(interactiveModifier, drawValue as OneArgFunction, composer, 0)

            // The overlay is shown only when the angles are off their default: rotation not a
            // multiple of 360, vertical not 0, or closeup not 5. Rotation 720 with vertical 0 and
            // closeup 5 hides it, while rotation 90 shows it.
            val needsWire = rotation % 360 != 0 || vertical != 0 || closeup != 5
            // Enter and exit are mirror images: a fade combined with a scale from or to 0.9, each
            // over tween(120).
            val enter = Transitions.fadeIn(AnimationSpecs.tween(120))
                .combine(Transitions.scaleIn(AnimationSpecs.tween(120), 0.9f))
            val exit = Transitions.fadeOut(AnimationSpecs.tween(120))
                .combine(Transitions.scaleOut(AnimationSpecs.tween(120), 0.9f))
            val stageAlignment = Alignments.Companion.overlay
            // The overlay content gets the bitmap, the shared matrix and paint, and all three
            // animated states.
            VisibilityAnimations.animatedVisibility(
                needsWire,
                LayoutUtils.padding(
                    BoxScopeInstance.align(ComposeModifier.Companion, stageAlignment),
                    previewPadding
                ),
                enter,
                exit,
                null,
                ComposableLambdas.lambda(
                    -135123682,
                    StageOverlayContent(bitmap, normalMatrix, normalPaint, rotateState, verticalState, closeupState),
                    composer
                ),
                composer,
                196608,
                16
            )
            // Closes the node opened by startReusableNode; the canvas and overlay emitted above
            // belong to it.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        // The restart block keeps the original cameraAngles, so the angles are read again when the
        // function runs again.
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock =
                StageRestartBlock(bitmap, cameraAngles, onDragStart, onDragUpdate, modifier, changed)
        }
    }

    /**
     * Draws [bitmap] warped so that its corners land on the four points of [quad];
     * [mirrorH] swaps the left and right corners.
     */
    @JvmStatic
    fun drawWarpedBitmap(
        scope: DrawScope2,
        bitmap: Bitmap,
        quad: ArrayList<ObjectMover.Point>,
        matrix: Matrix,
        paint: Paint,
        mirrorH: Boolean
    ) {
        // Source corners in order from top-left: (0,0), (w,0), (w,h), (0,h).
        val fullSrcPts = floatArrayOf(
            0f, 0f,
            bitmap.width.toFloat(), 0f,
            bitmap.width.toFloat(), bitmap.height.toFloat(),
            0f, bitmap.height.toFloat()
        )
        // Mirroring swaps quad points 0 and 1, and 2 and 3, so the bitmap's top-left corner lands
        // on quad point 1. The quad must hold at least four points.
        val ord = if (mirrorH) {
            intArrayOf(1, 0, 3, 2)
        } else {
            intArrayOf(
                0,
                1,
                2,
                3
            )
        }
        val dst = FloatArray(8)
        var i = 0
        // dst is filled with the x and y of each chosen quad point, pair by pair, in the source
        // corner order.
        for (idx in ord) {
            val i2 = i * 2
            val point = quad[idx]
            dst[i2] = point.x
            dst[i2 + 1] = point.y
            i = i + 1
        }
        // setPolyToPoly with four points sets a perspective transform. It returns false when no
        // such transform exists, for example when the target points are collinear, and then
        // nothing is drawn.
        if (!matrix.setPolyToPoly(fullSrcPts, 0, dst, 0, 4)) {
            return
        }
        // The native android.graphics.Canvas under the draw scope takes the Matrix and Paint
        // directly.
        val canvas = Canvas2.nativeCanvas(scope.drawContext.canvas)
        canvas.drawBitmap(bitmap, matrix, paint)
    }

    /**
     * Fills a circle around [focus] with a radial gradient from a lightened [color] to [color];
     * [hot] enlarges the circle by a quarter.
     */
    @JvmStatic
    fun drawFocusRing(
        scope: DrawScope2,
        focus: ObjectMover.Focus,
        color: Long,
        hot: Boolean
    ) {
        // The focus point is packed into the Long offset format that drawCircle and Offset.minus
        // take.
        val center = packPoint(focus.point)
        val radius =
            focus.radius * (if (hot) 1.25f else 1.0f)
        val brushFactory = Brush.Companion
        val red = LongBox.red(color)
        // Each color channel moves 55% of the way toward 1 while alpha stays the same; a red of
        // 0.2 becomes 0.2 + 0.8*0.55 = 0.64.
        val lightRed = (1.0f - LongBox.red(color)) * 0.55f + red
        val green = LongBox.green(color)
        val lightGreen = (1.0f - LongBox.green(color)) * 0.55f + green
        val blue = LongBox.blue(color)
        val highlight = Globals.rgba(
            lightRed,
            lightGreen,
            (1.0f - LongBox.blue(color)) * 0.55f + blue,
            LongBox.alpha(color),
            ColorSpaces.defaultSpace
        )
        val myArray = arrayOf(LongBox(highlight), LongBox(color))
        val colors = QueueUtils.asList(myArray)
        // The same r is packed into both halves, so the gradient centre sits 0.35*radius up and
        // left of the circle centre. With a gradient radius of 1.6*radius, the farthest circle
        // edge is about 1.49*radius away, so the outer color is never fully reached.
        val r = 0.35f * radius

        scope.drawCircle(
            brushFactory.radialGradient(
                colors,
                Offset.minus(
                    center,
                    (java.lang.Float.floatToRawIntBits(r).toLong() shl 32) or
                            (java.lang.Float.floatToRawIntBits(r).toLong() and 0xFFFFFFFFL)
                ),
                1.6f * radius
            ),
            radius,
            center
        )
    }

    /** Closed polygon outline through the points of [outline], stroked with width [stroke]. */
    @JvmStatic
    fun drawOutlinePath(scope: DrawScope2, outline: ArrayList<ObjectMover.Point>, stroke: Float) {
        // The outline must hold at least one point. Point 0 starts the path, each later point adds
        // a line, and close() joins the last point back to the first.
        val path = PathFactory.create()
        path.moveTo(outline[0].x, outline[0].y)
        for (item in CollectionUtils2.drop(outline, 1)) {
            val point = item as ObjectMover.Point
            path.lineTo(point.x, point.y)
        }
        path.close()
        // Strokes with the shared outlineColor at the width the caller passes.
        scope.drawPath(path, outlineColor, style = Stroke(stroke))
    }

    /** Distance from the packed point [sp] to [focus]'s point, or null without a focus. */
    @JvmStatic
    fun distanceToPoint(
        sp: Long,
        focus: ObjectMover.Focus?
    ): Float? {
        // Without a focus there is no distance, so callers get null rather than a number.
        if (focus == null) {
            return null
        }
        val point = focus.point
        // sp uses packPoint's layout, x in the high 32 bits and y in the low 32 bits. A focus at
        // (3,4) and an sp for (0,0) give 5.
        val dx = point.x - java.lang.Float.intBitsToFloat((sp shr 32).toInt())
        val dy = point.y - java.lang.Float.intBitsToFloat((sp and 0xFFFFFFFFL).toInt())
        return Math.sqrt((dy * dy + dx * dx).toDouble()).toFloat()
    }

    /** Packs [p] into one Long: the bits of x in the high half, y in the low half. */
    @JvmStatic
    fun packPoint(p: ObjectMover.Point): Long {
        val x = p.x
        val y = p.y
        // The low half is masked so that the sign extension of a negative y does not overwrite the
        // bits of x.
        return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
    }
}
