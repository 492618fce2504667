/*
 * Draws an interactive camera-angle stage and a small perspective preview of a bitmap with
 * Compose. StageControls remembers one Paint, one Matrix, a canvas-size state and an active-handle
 * state. It turns the measured canvas size into a StageGeometry and hands these same objects to
 * its pointer handler, its draw block and the animated preview content. ImagePreview draws into a
 * rounded, bordered canvas and uses a placeholder bitmap that is built once per source size. The
 * static helpers map a bitmap onto a four-point quad, shade handles, outline paths and measure
 * distances, all using points packed into a Long the way packPoint does.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.node.LayoutNode
import com.daltarel.freepik.R
import java.util.ArrayList
import kotlin.math.sqrt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

object CameraPreviewComponents {
	/**
	 * Colors are held as Long values; the four derived ones below are built from White or Black
	 * through ColorValue.copy. RingColor strokes every drawPathOutline path, and RingShadowColor
	 * draws ImagePreview's border.
	 */
	@JvmField val BackgroundColorLight: Long = ColorFactory.fromArgb(0xFF121217L)
	@JvmField val BackgroundColorDark: Long = ColorFactory.fromArgb(0xFF1B1B22L)
	@JvmField val OverlayShadowColor: Long = ColorValue.copy(0.08f, ColorValue.White)
	@JvmField val GlowColor: Long = ColorValue.copy(0.40f, ColorValue.Black)
	@JvmField val StageAccentColor: Long = ColorFactory.fromArgb(0xFF3E6BFFL)
	@JvmField val StageActiveColor: Long = ColorFactory.fromArgb(0xFF8B5CF6L)
	@JvmField val RingColor: Long = ColorValue.copy(0.25f, ColorValue.White)
	@JvmField val RingShadowColor: Long = ColorValue.copy(0.18f, ColorValue.White)
	const val MinStrokeWidth = 1f
	const val MaxStrokeWidth = 2.5f
	const val DefaultScale = 1f
	const val PreviewWidth = 150f
	/**
	 * PaddingSmall pads the animated preview inside StageControls; PaddingMedium is the corner
	 * radius for both the clip and the border in ImagePreview.
	 */
	const val PaddingSmall = 12f
	const val PaddingMedium = 12f
	const val IconSize = 28f

	/**
	 * Draws bitmap at the given angles into a fixed, bordered frame and keeps a generated
	 * placeholder beside it; composer and changed follow the Compose restart-group protocol.
	 */
	@JvmStatic
	fun ImagePreview(
		bitmap: Bitmap,
		rotation: Float,
		vertical: Float,
		closeup: Float,
		matrix: Matrix,
		paint: Paint,
		modifier: Modifier,
		parentComposer: Composer,
		changed: Int
	) {
		val composer = parentComposer.startRestartGroup(-1897775378)
		// Each parameter adds one of two bits to dirty: the higher bit when the composer reports
		// it changed and the lower bit when not. For example, a changed rotation adds 32 and an
		// unchanged one adds 16.
		val dirty = changed or
			(if (composer.changedInstance(bitmap)) 4 else 2) or
			(if (composer.changed(rotation)) 32 else 16) or
			(if (composer.changed(vertical)) 256 else 128) or
			(if (composer.changed(closeup)) 2048 else 1024) or
			(if (composer.changedInstance(matrix)) 16384 else 8192) or
			(if (composer.changedInstance(paint)) 131072 else 65536) or
			0x180000
		val usedModifier: Modifier
		// The body is skipped through skipToGroupEnd only when the masked bits match the pattern
		// in which every parameter set its unchanged bit; in every other case everything below
		// runs.
		if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
			val context = composer.consume(AndroidLocals.localContext) as Context
			val width = bitmap.width
			val height = bitmap.height
			val widthChanged = composer.changed(width)
			val sizeChanged = composer.changed(height) or widthChanged
			var fallback = composer.rememberedValue()
			val empty = Composer.Companion.Empty
			// The placeholder is remembered and rebuilt only when the bitmap's width or height
			// changes, so a different bitmap of the same size reuses the old placeholder.
			if (sizeChanged || fallback === empty) {
				val sourceWidth = bitmap.width
				val sourceHeight = bitmap.height
				// Placeholder is scaled so that its longest side is 512 px
				val scale = 512.0f / Math.max(sourceWidth, Math.max(sourceHeight, 1))
				var targetWidth = MathUtils.roundToInt(sourceWidth * scale)
				if (targetWidth < 1) {
					targetWidth = 1
				}
				var targetHeight = MathUtils.roundToInt(sourceHeight * scale)
				if (targetHeight < 1) {
					targetHeight = 1
				}
				val placeholder = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
				fallback = placeholder
				val canvas = Canvas(placeholder)
				canvas.drawColor(-16053488)
				val drawable = ResourceUtils.getDrawable(context, R.drawable.ic_magnific)
				if (drawable != null) {
					// Logo takes half of the shorter side and is centered
					val iconWidth = Math.min(targetWidth, targetHeight) / 2
					val iconHeight = drawable.intrinsicHeight * iconWidth / Math.max(drawable.intrinsicWidth, 1)
					val left = (targetWidth - iconWidth) / 2
					val top = (targetHeight - iconHeight) / 2
					drawable.setBounds(left, top, iconWidth + left, top + iconHeight)
					drawable.alpha = 235
					drawable.draw(canvas)
				}
				composer.updateRememberedValue(fallback)
			}
			val placeholder = fallback as Bitmap
			val density = composer.consume(CompositionLocals.localDensity) as Density
			val companion = Modifier.Companion
			val sized = androidx.compose.foundation.layout.b.m(companion, PreviewWidth)
			val framed = BorderModifiers.border(
				ComposeHelpers.clip(sized, Shapes.roundedCorner(PaddingMedium)),
				1.0f,
				RingShadowColor,
				Shapes.roundedCorner(PaddingMedium),
			)
			// The draw block is rebuilt when dirty shows rotation, vertical or closeup changed, or
			// when the density, bitmap, placeholder, matrix or paint instance differs. Otherwise
			// the remembered block keeps drawing with the values it captured.
			val drawChanged = ((dirty and 0x70) == 32) or
				((dirty and 0x380) == 256) or
				((dirty and 0x1c00) == 2048) or
				composer.changed(density) or
				composer.changedInstance(bitmap) or
				composer.changedInstance(placeholder) or
				composer.changedInstance(matrix) or
				composer.changedInstance(paint)
			var onDraw = composer.rememberedValue()
			if (drawChanged || onDraw === empty) {
				val draw = ImagePreviewDraw(rotation, vertical, closeup, density, bitmap, placeholder, matrix, paint)
				composer.updateRememberedValue(draw)
				onDraw = draw
			}
			ComposeCanvas.canvas(framed, onDraw as (DrawScope) -> Unit, composer, 0)
			usedModifier = companion
		} else {
			composer.skipToGroupEnd()
			usedModifier = modifier
		}
		val scope = composer.endRestartGroup()
		if (scope != null) {
			// On a later recomposition of just this scope, the block re-invokes ImagePreview with
			// the same arguments and the original changed flags.
			scope.block = ImagePreviewRestart(bitmap, rotation, vertical, closeup, matrix, paint, usedModifier, changed)
		}
	}

	/**
	 * Lays out a full-size box that holds the interactive stage canvas and an animated preview;
	 * the preview is shown only while an angle is off its default. Drags are reported through
	 * onRotationChange and onVerticalChange.
	 */
	@JvmStatic
	fun StageControls(
		bitmap: Bitmap,
		angles: CameraAngles,
		onRotationChange: (Int) -> Unit,
		onVerticalChange: (Int) -> Unit,
		modifier: Modifier,
		parentComposer: Composer,
		changed: Int
	) {
		val closeup = angles.closeup
		val vertical = angles.vertical
		val rotation = angles.rotation
		val composer = parentComposer.startRestartGroup(-2044217536)
		val dirty = changed or
			(if (composer.changedInstance(bitmap)) 4 else 2) or
			(if (composer.changed(angles)) 32 else 16) or
			(if (composer.changedInstance(onRotationChange)) 256 else 128) or
			(if (composer.changedInstance(onVerticalChange)) 2048 else 1024)
		if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
			var unwrapper = composer.rememberedValue()
			val empty = Composer.Companion.Empty
			// The unwrapper is created once from the first rotation and then kept, so its state
			// carries across later angle changes and feeds the rotation animation target.
			if (unwrapper === empty) {
				unwrapper = RotationUnwrapper(rotation)
				composer.updateRememberedValue(unwrapper)
			}
			val rotationState = Animations.animateFloat(
				(unwrapper as RotationUnwrapper).unwrap(rotation),
				AnimationSpecs.tween(120, 0, null, 6),
				"stageRotate",
				composer,
				3120,
				20,
			)
			// All three angles animate with the same tween settings; closeupState goes only to the
			// preview content, not to the stage canvas.
			val verticalState = Animations.animateFloat(
				vertical.toFloat(),
				AnimationSpecs.tween(120, 0, null, 6),
				"stageVertical",
				composer,
				3120,
				20,
			)
			val closeupState = Animations.animateFloat(
				closeup.toFloat(),
				AnimationSpecs.tween(120, 0, null, 6),
				"stageCloseup",
				composer,
				3120,
				20,
			)
			// The same remembered Paint and Matrix instances go to both the stage draw block and
			// the preview content, so each draw must set the matrix itself rather than rely on its
			// earlier contents; drawBitmapQuad does this with setPolyToPoly.
			var paintValue = composer.rememberedValue()
			if (paintValue === empty) {
				paintValue = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
				composer.updateRememberedValue(paintValue)
			}
			val paint = paintValue as Paint
			var matrixValue = composer.rememberedValue()
			if (matrixValue === empty) {
				matrixValue = Matrix()
				composer.updateRememberedValue(matrixValue)
			}
			val matrix = matrixValue as Matrix
			val density = composer.consume(CompositionLocals.localDensity) as Density
			val stageDescription = StateFactory.stringResource(
				composer,
				R.string.accessibility_image_editor_camera_stage
			)
			var sizeValue = composer.rememberedValue()
			if (sizeValue === empty) {
				sizeValue = StateFactory.mutableStateOf(IntSize(0L))
				composer.updateRememberedValue(sizeValue)
			}
			val canvasSize = sizeValue as MutableState<IntSize>
			val canvasSizeChanged = composer.changed((canvasSize.value as IntSize).packedValue)
			var geometryValue = composer.rememberedValue()
			// Geometry is recomputed whenever the measured size changes; IntSize packs the width
			// into the high 32 bits and the height into the low 32 bits.
			if (canvasSizeChanged || geometryValue === empty) {
				// Handles are only laid out once the canvas has a positive size
				var size: IntSize? = canvasSize.value as IntSize
				val packed = size.packedValue
				if ((packed shr 32).toInt() <= 0 || (packed and 0xffffffffL).toInt() <= 0) {
					size = null
				}
				val geometry: StageGeometry?
				if (size != null) {
					val packedSize = size.packedValue
					val width = (packedSize shr 32).toInt().toFloat()
					val height = (packedSize and 0xffffffffL).toInt().toFloat()
					// The last argument grows with the height-to-width ratio but never falls below
					// 3.9. For example, 1000x1600 gives 3.4 * 1.6 = 5.44, while 1080x600 gives
					// 1.89 and so uses 3.9. The max with 1 keeps the width divisor from being
					// zero.
					geometry = StageGeometry(
						18.0f,
						21.0f,
						5.0f,
						width,
						height,
						Math.max(3.9f, 3.4f * height / Math.max(width, 1.0f)),
					)
				} else {
					geometry = null
				}
				// A null geometry is remembered too, and both the pointer handler and the draw
				// block receive it, so both must handle a stage that has no positive size yet.
				composer.updateRememberedValue(geometry)
				geometryValue = geometry
			}
			val geometry = geometryValue as StageGeometry?
			var activeHandleValue = composer.rememberedValue()
			// The active-handle state starts null, and the same state object goes to the pointer
			// handler and to the draw block, so they share one value.
			if (activeHandleValue === empty) {
				activeHandleValue = StateFactory.mutableStateOf(null)
				composer.updateRememberedValue(activeHandleValue)
			}
			val activeHandle = activeHandleValue as MutableState<Any?>
			// rememberUpdatedState returns the same State object on every recomposition and only
			// updates its value. Because of this, the pointer handler below is not rebuilt for new
			// angles or callbacks, yet it can read the latest ones through these states.
			val latestRotation = StateFactory.rememberUpdatedState((rotationState.value as Number).toFloat(), composer)
			val latestVertical = StateFactory.rememberUpdatedState((verticalState.value as Number).toFloat(), composer)
			val latestRotationCallback = StateFactory.rememberUpdatedState(onRotationChange, composer)
			val latestVerticalCallback = StateFactory.rememberUpdatedState(onVerticalChange, composer)
			val fill: FillElement = androidx.compose.foundation.layout.b.c
			val boxModifier = modifier.then(fill)
			// The box node is emitted inline. startReusableNode creates the node on first
			// insertion and reuses it afterwards, and then its measure policy, locals, key hash
			// and modifier are set.
			val measurePolicy = BoxLayout.measurePolicy(Alignment.Companion.topStart, false)
			val keyHash = composer.compoundKeyHash.hashCode()
			val localMap = composer.currentCompositionLocalMap()
			val materialized = ComposedModifier.materialize(composer, boxModifier)
			if (composer.applier == null) {
				ComposeErrors.invalidApplier()
			}
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(LayoutNode.b0)
			} else {
				composer.useNode()
			}
			Updater.set(composer, ComposeUiNode.Companion.setMeasurePolicy, measurePolicy)
			Updater.set(composer, ComposeUiNode.Companion.setCompositionLocalMap, localMap)
			Updater.set(composer, ComposeUiNode.Companion.setCompositeKeyHash, keyHash)
			Updater.afterKeyHash(composer)
			Updater.set(composer, ComposeUiNode.Companion.setModifier, materialized)
			var sizeListener = composer.rememberedValue()
			if (sizeListener === empty) {
				// canvasSize starts at 0x0, and the geometry above stays null until a positive
				// size is stored in it; the listener given to onSizeChanged is built only once
				// around that state.
				sizeListener = StateUpdateLambda(canvasSize, 1.toByte())
				composer.updateRememberedValue(sizeListener)
			}
			val measured = LayoutModifiers.onSizeChanged(fill, sizeListener as (IntSize) -> Unit)
			val descriptionChanged = composer.changed(stageDescription)
			var semanticsBlock = composer.rememberedValue()
			// The semantics block exposes the stage description and is rebuilt only when the
			// resolved string changes.
			if (descriptionChanged || semanticsBlock === empty) {
				semanticsBlock = SemanticsLambda(stageDescription, 1.toByte())
				composer.updateRememberedValue(semanticsBlock)
			}
			val described = Semantics.semantics(measured, false, semanticsBlock as (Any?) -> Unit)
			val handlerChanged = composer.changed(geometry) or
				composer.changed(latestRotation) or
				composer.changed(latestVertical) or
				composer.changed(latestRotationCallback) or
				composer.changed(latestVerticalCallback)
			var handler = composer.rememberedValue()
			if (handlerChanged || handler === empty) {
				handler = StagePointerHandler(
					geometry,
					latestRotation,
					latestVertical,
					activeHandle,
					latestRotationCallback,
					latestVerticalCallback,
				)
				composer.updateRememberedValue(handler)
			}
			// The pointer input is keyed on geometry, so its handling restarts whenever the
			// geometry object changes, including the first non-null geometry after measuring.
			val interactive = PointerInput.pointerInput(described, geometry, handler as PointerInputEventHandler)
			// rotationState and verticalState stay the same State instances while they animate, so
			// this check does not rebuild the draw block on each animation tick; the block reads
			// their current values through those states.
			val drawChanged = composer.changed(geometry) or
				composer.changed(density) or
				composer.changedInstance(bitmap) or
				composer.changedInstance(matrix) or
				composer.changedInstance(paint) or
				composer.changed(rotationState) or
				composer.changed(verticalState)
			var onDraw = composer.rememberedValue()
			if (drawChanged || onDraw === empty) {
				onDraw = StageControlsDraw(
					geometry,
					density,
					bitmap,
					matrix,
					paint,
					rotationState,
					activeHandle,
					verticalState,
				)
				composer.updateRememberedValue(onDraw)
			}
			ComposeCanvas.canvas(interactive, onDraw as (DrawScope) -> Unit, composer, 0)
			// The preview is shown only while the angles differ from the defaults
			val showPreview = rotation % 360 != 0 || vertical != 0 || closeup != 5
			// Entry combines a fade-in with a scale-in at 0.9, and exit mirrors it; both use the
			// same tween settings as the angle animations.
			val enter = Transitions.fadeIn(AnimationSpecs.tween(120, 0, null, 6), 2)
				.plus(Transitions.scaleIn(AnimationSpecs.tween(120, 0, null, 6), 0.9f, 4))
			val exit = Transitions.fadeOut(AnimationSpecs.tween(120, 0, null, 6), 2)
				.plus(Transitions.scaleOut(AnimationSpecs.tween(120, 0, null, 6), 0.9f))
			val previewAlignment = Alignment.Companion.previewAlignment
			AnimatedVisibilities.animatedVisibility(
				showPreview,
				Paddings.padding(BoxScope.instance.align(Modifier.Companion, previewAlignment), PaddingSmall),
				enter,
				exit,
				null,
				ComposableLambdas.rememberLambda(
					-135123682,
					StagePreviewContent(bitmap, matrix, paint, rotationState, verticalState, closeupState),
					composer,
				),
				composer,
				196608,
				16,
			)
			// Closes the box node opened by startReusableNode, so the canvas and the preview
			// emitted before this call become children of that box.
			composer.end(true)
		} else {
			composer.skipToGroupEnd()
		}
		val scope = composer.endRestartGroup()
		if (scope != null) {
			scope.block = StageControlsRestart(bitmap, angles, onRotationChange, onVerticalChange, modifier, changed)
		}
	}

	/**
	 * Maps the bitmap's four corners onto the first four PreviewPoints of list, in top-left,
	 * top-right, bottom-right, bottom-left order, and draws it through matrix on the native
	 * canvas; list needs at least four points.
	 */
	@JvmStatic
	fun drawBitmapQuad(
		vn: DrawScope,
		bitmap: Bitmap,
		list: ArrayList<*>,
		matrix: Matrix,
		paint: Paint,
		mirrored: Boolean
	) {
		val width = bitmap.width.toFloat()
		val height = bitmap.height.toFloat()
		val source = FloatArray(8).apply {
			// top-left
			this[0] = 0f
			this[1] = 0f
			// top-right
			this[2] = width
			this[3] = 0f
			// bottom-right
			this[4] = width
			this[5] = height
			// bottom-left
			this[6] = 0f
			this[7] = height
		}
		// Mirroring swaps left and right: the bitmap's top-left corner lands on list[1] and its
		// top-right corner on list[0], and likewise at the bottom, which flips the image
		// horizontally.
		val indices = if (mirrored) intArrayOf(1, 0, 3, 2) else intArrayOf(0, 1, 2, 3)
		val destination = FloatArray(8).apply {
			for ((idx, srcIdx) in indices.withIndex()) {
				this[idx * 2] = (list[srcIdx] as StageGeometry.PreviewPoint).x
				this[idx * 2 + 1] = (list[srcIdx] as StageGeometry.PreviewPoint).y
			}
		}
		// setPolyToPoly replaces the matrix contents and returns false when no mapping can be
		// built, for example when the points are degenerate; in that case nothing is drawn.
		if (matrix.setPolyToPoly(source, 0, destination, 0, 4)) {
			val canvas = CanvasUtils.nativeCanvas(vn.drawContext().canvas())
			canvas.drawBitmap(bitmap, matrix, paint)
		}
	}

	/**
	 * Fills the handle circle with a radial gradient whose light spot sits up and to the left of
	 * center; highlighted enlarges the radius by 25%.
	 */
	@JvmStatic
	fun drawHandleShadow(vn: DrawScope, handle: StageGeometry.PreviewHandle, color: Long, highlighted: Boolean) {
		val center = packPoint(handle.center)
		val actualRadius = handle.radius * if (highlighted) 1.25f else 1f
		// Gradient goes from a lighter tint of the color to the color itself
		val colors = arrayOfNulls<ColorValue>(2)
		val red = ColorValue.red(color)
		// Each color channel moves 55% of the way toward 1, so red 0.2 becomes 0.2 + 0.8 * 0.55 =
		// 0.64; alpha is kept as it is.
		val lightRed = (1.0f - ColorValue.red(color)) * 0.55f + red
		val green = ColorValue.green(color)
		val lightGreen = (1.0f - ColorValue.green(color)) * 0.55f + green
		val blue = ColorValue.blue(color)
		val lightColor = ColorFactory.fromComponents(
			lightRed,
			lightGreen,
			(1.0f - ColorValue.blue(color)) * 0.55f + blue,
			ColorValue.alpha(color),
			ColorSpaces.srgb,
		)
		colors[0] = ColorValue(lightColor)
		colors[1] = ColorValue(color)
		val list = ComposeHelpers.listOf(colors)
		// Example: a highlighted handle of radius 20 is drawn with radius 25, and the gradient
		// center shifts 8.75 left and up. The offset is packed into both halves the same way
		// packPoint does, and the gradient radius is 40.
		val highlightOffset = 0.35f * actualRadius
		val offsetBits = highlightOffset.toRawBits().toLong()
		DrawScope.drawCircle(
			vn,
			Brush.Companion.radialGradient(
				Brush.Companion,
				list,
				Offsets.minus(center, (highlightOffset.toRawBits().toLong() and 0xffffffffL) or (offsetBits shl 32)),
				1.6f * actualRadius,
			),
			actualRadius,
			center,
			120,
		)
	}

	/**
	 * Strokes a closed polygon through the points of list, with width f in RingColor; an empty
	 * list throws at list[0].
	 */
	@JvmStatic
	fun drawPathOutline(vn: DrawScope, list: ArrayList<*>, f: Float) {
		val path = Paths.create()
		val start = list[0] as StageGeometry.PreviewPoint
		// Start from first element
		path.moveTo(start.x, start.y)
		// Remaining elements
		for (item in CollectionUtils.drop(list, 1)) {
			val point = item as StageGeometry.PreviewPoint
			path.lineTo(point.x, point.y)
		}
		// Close path
		path.close()
		val stroke = Stroke(f, 0.0f, 0, 0, null, 30)

		DrawScope.drawPath(
			vn,
			path,
			RingColor,
			stroke,
			52,
		)
	}

	// Returns the distance between a packed position and the handle's center, or null without a handle
	@JvmStatic
	fun distanceToHandle(position: Long, handle: StageGeometry.PreviewHandle?): Float? {
		if (handle == null) {
			return null
		}
		val center = handle.center
		// Unpacks position with the same layout as packPoint. Example: center (10, 10) and
		// position (13, 14) give dx -3, dy -4 and a distance of 5.
		val dx = center.x - java.lang.Float.intBitsToFloat((position shr 32).toInt())
		val dy = center.y - java.lang.Float.intBitsToFloat((position and 0xffffffffL).toInt())
		return sqrt(dy * dy + dx * dx)
	}

	// Packs a point into a single long, x in the high 32 bits and y in the low 32 bits
	@JvmStatic
	fun packPoint(point: StageGeometry.PreviewPoint): Long {
		val x = point.x
		val y = point.y
		// Using raw bits keeps the floats exact, so intBitsToFloat recovers them. Masking y's bits
		// stops the sign extension of a negative y's bits from overwriting x in the high half.
		return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
	}
}
