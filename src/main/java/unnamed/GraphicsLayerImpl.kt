/*
 * Keeps a platform GraphicsLayer's outline and clip in step with the shape state held here.
 * setRoundRectOutline stores an outline and marks it dirty, and updateOutline then pushes either a
 * path-based outline or a round rect to the platform layer. When the platform outline cannot clip,
 * recordingBlock clips drawing to clipPath by hand. drawLayer and releaseLayers keep reference
 * counts between layers through layerRefs. A destroyed layer whose count is zero clears its
 * platform layer and releases its children the same way.
 */
package unnamed

import android.graphics.Outline
import android.graphics.RectF
import android.os.Build
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Wraps a platform [GraphicsLayer] and keeps its outline, clip and the layers drawn into it in sync.
 */
class GraphicsLayerImpl(
    val platformLayer: GraphicsLayer,
) {
    var density: Density = DefaultDensity

    var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    /**
     * drawLayer invokes this block; by default it draws nothing.
     */
    var drawBlock: (DrawScope) -> Unit = {}

    /**
     * Draws the content, clipping it to [clipPath] when the outline itself cannot clip.
     */
    val recordingBlock: (DrawScope) -> Unit = { canvas ->
        val currentClipPath = clipPath
        if (outlineClipDisabled && clipEnabled && currentClipPath != null) {
            val drawContext = canvas.drawContext
            // The size is read before drawing so it can be handed to restoreDrawContext
            // afterwards.
            val previousSize = drawContext.size
            // The canvas is saved before the clip is applied. The finally block runs
            // restoreDrawContext even if drawLayer throws.
            drawContext.canvas.save()
            try {
                drawContext.transform.clipPath(currentClipPath)
                drawLayer(canvas)
            } finally {
                restoreDrawContext(drawContext, previousSize)
            }
        } else {
            drawLayer(canvas)
        }
    }

    /**
     * Starts true so the first updateOutline does its work. updateOutline returns at once while
     * this is false.
     */
    var outlineDirty = true

    /**
     * Packed top-left offset and size of the round rect outline
     */
    var outlineTopLeft: Long = 0L
    /**
     * While this holds UNSPECIFIED_SIZE, the outline uses the layer size instead.
     */
    var outlineSize: Long = UNSPECIFIED_SIZE

    var cornerRadius = 0f
    var cachedShape: Shape? = null
    /**
     * When set, clipPath takes precedence over the round rect in both updateOutline and getShape.
     */
    var clipPath: Path2? = null
    var path: AndroidPath? = null
    var clipEnabled = false

    var clipRect: RectF? = null

    var outline: Outline? = null
    /**
     * Set when the platform outline cannot clip. recordingBlock then clips to clipPath itself.
     */
    var outlineClipDisabled = false

    var softwareDrawScope: CanvasScope? = null
    var paint: Paint2? = null

    /**
     * Decremented when a layer drawing this one drops it. releaseLayers clears the layer only once
     * this is zero and isDestroyed is set.
     */
    var refCount = 0
    var isDestroyed = false

    val layerRefs = LayerTracker()

    init {
        // Platform clipping stays off until updateOutline turns it on from clipEnabled.
        platformLayer.setClip(false)
    }

    var topLeft: Long = 0L
    var size: Long = 0L
    /**
     * offsetX and offsetY shift path outlines in updateOutline and round rect outlines in
     * setRoundRectOutline.
     */
    var offsetX = 0
    var offsetY = 0
    var layerWidth = 0
    var layerHeight = 0
    var contentSize: Long = UNSPECIFIED_SIZE

    fun updateOutline() {
        if (!outlineDirty) return

        // An outline is needed only to clip or to cast a shadow. Without either, the clip and the
        // outline are both removed.
        val shouldUpdateClip = clipEnabled || platformLayer.shadowElevation > 0f

        if (!shouldUpdateClip) {
            platformLayer.setClip(false)
            platformLayer.setOutline(null, 0L)
        } else {
            val clipPath = clipPath

            if (clipPath != null) {

                // clipRect is reused as the bounds buffer, so repeated updates do not allocate a
                // new RectF.
                var outlineCache = clipRect
                if (outlineCache == null) {
                    outlineCache = RectF()
                    this.clipRect = outlineCache
                }

                // Only an AndroidPath exposes an android.graphics.Path. For any other path, the
                // early return leaves outlineDirty set.
                val graphicsPath = if (clipPath is AndroidPath) {
                    clipPath.internalPath
                } else {
                    throwError("Unable to obtain android.graphics.Path")
                    return
                }

                graphicsPath.computeBounds(outlineCache, false)

                // Above API 28 any path can serve as an outline. On API 28 and below only convex
                // paths can, so concave ones get no outline and are clipped by hand.
                val usePathForOutline = if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.P) || graphicsPath.isConvex) {
                    var outline = outline
                    if (outline == null) {
                        outline = Outline()
                        this.outline = outline
                    }
                    // From API 30 the path goes through GraphicsCompat.setOutlinePath; before that
                    // it goes through setConvexPath.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        GraphicsCompat.setOutlinePath(
                            outline,
                            clipPath
                        )
                    } else {
                        outline.setConvexPath(graphicsPath)
                    }
                    outline.offset(offsetX, offsetY)
                    // canClip decides whether the platform can clip to this outline or
                    // recordingBlock must do it.
                    outlineClipDisabled = !outline.canClip()
                    outline
                } else {
                    // An existing outline is emptied rather than discarded, so it can be reused
                    // later.
                    outline?.setEmpty()
                    outlineClipDisabled = true
                    null
                }

                this.clipPath = clipPath
                // The outline's alpha follows the layer's current alpha.
                usePathForOutline?.setAlpha(platformLayer.getAlpha())
                // The size is the rounded path bounds packed with the width in the high 32 bits.
                // Bounds of 10.4 by 20.6 pass as width 10 and height 21.
                platformLayer.setOutline(
                    usePathForOutline,
                    (Math.round(outlineCache.width()).toLong() shl 32) or
                            (Math.round(outlineCache.height()).toLong() and 0xffffffffL)
                )
                // When clipping is wanted but the outline cannot clip, platform clipping is turned
                // off and the layer is cleared. recordingBlock then applies clipPath.
                if (outlineClipDisabled && clipEnabled) {
                    platformLayer.setClip(false)
                    platformLayer.clear()
                } else {
                    platformLayer.setClip(clipEnabled)
                }
            } else {
                platformLayer.setClip(clipEnabled)

                val outlineCache = outline ?: Outline().also { outline = it }

                // An explicitly set outline size wins over the layer size
                var targetSize = intSizeToSize(size)
                val roundRectSize = outlineSize
                if (roundRectSize != UNSPECIFIED_SIZE) {
                    targetSize = roundRectSize
                }

                // Positions and sizes hold two floats as raw bits, with x or width in the high 32
                // bits and y or height in the low 32 bits.
                val left = Float.fromBits((outlineTopLeft shr 32).toInt())
                val top = Float.fromBits((outlineTopLeft and 0xffffffffL).toInt())
                val width = Float.fromBits((targetSize shr 32).toInt())
                val height = Float.fromBits((targetSize and 0xffffffffL).toInt())

                // With left 2.4, top 3.6, width 10.2 and height 5.5, setRoundRect receives 2, 4,
                // 13 and 9. Right and bottom are rounded after adding, not before.
                val newLeft = Math.round(left)
                val newTop = Math.round(top)
                val newRight = Math.round(width + left)
                val newBottom = Math.round(height + top)
                val newCornerRadius = cornerRadius

                outlineCache.setRoundRect(
                    newLeft,
                    newTop,
                    newRight,
                    newBottom,
                    newCornerRadius
                )
                outlineCache.setAlpha(platformLayer.getAlpha())

                platformLayer.setOutline(
                    outlineCache,
                    (Math.round(width).toLong() shl 32) or (Math.round(height).toLong() and 0xffffffffL)
                )
            }
        }

        // This line is reached only after an update completes, so a failed path lookup leaves the
        // outline marked dirty.
        outlineDirty = false
    }

    /**
     * Clean up the layer once it has been released and no parent layer references it any more
     */
    fun releaseLayers() {
        // Release cascades: each child loses one reference and runs the same check, so a
        // destroyed, unreferenced child is cleared as well.
        if (isDestroyed && refCount == 0) {
            val tracker = layerRefs
            val dependency = tracker.dependency
            if (dependency != null) {
                dependency.refCount--
                dependency.releaseLayers()
                // Dropping the child references stops a second call from decrementing the same
                // children again.
                tracker.dependency = null
            }
            val dependencies = tracker.dependencies
            if (dependencies != null) {
                dependencies.forEach { layer ->
                    layer.refCount--
                    layer.releaseLayers()
                }
                dependencies.clear()
            }
            platformLayer.clear()
        }
    }

    /**
     * Runs [drawBlock]; the child layers tracked before drawing are set aside and
     * lose one reference each once drawing is done.
     */
    fun drawLayer(canvas: DrawScope) {
        val tracker = layerRefs
        // Existing children move to the previous slots so that drawBlock starts with an empty set.
        // Afterwards, each of these previous children loses one reference.
        tracker.previousDependency = tracker.dependency
        val dependencies = tracker.dependencies
        if (dependencies != null && dependencies.isNotEmpty()) {
            var previousDependencies = tracker.previousDependencies
            if (previousDependencies == null) {
                previousDependencies = mutableLayerSetOf()
                tracker.previousDependencies = previousDependencies
            }
            previousDependencies.addAll(dependencies)
            dependencies.clear()
        }

        // isRecording is set just around the drawBlock call.
        tracker.isRecording = true
        drawBlock.invoke(canvas)
        tracker.isRecording = false

        val previousDependency = tracker.previousDependency
        if (previousDependency != null) {
            // Any previous child that is destroyed and now at zero references is cleared by its
            // own releaseLayers.
            previousDependency.refCount--
            previousDependency.releaseLayers()
        }
        val previousDependencies = tracker.previousDependencies
        if (previousDependencies != null && previousDependencies.isNotEmpty()) {
            previousDependencies.forEach { layer ->
                layer.refCount--
                layer.releaseLayers()
            }
            // Emptying the set keeps the next draw from decrementing these layers twice.
            previousDependencies.clear()
        }
    }

    /**
     * Returns the cached shape, building it from the clip path or the round rect outline
     */
    fun getShape(): Shape {
        val cached = cachedShape
        val currentClipPath = clipPath
        // A cached shape is returned unchanged. setRoundRectOutline sets cachedShape to null
        // whenever the outline really changes.
        if (cached != null) {
            return cached
        }
        if (currentClipPath != null) {
            // A clip path wins over the round rect and is wrapped as a generic shape.
            val shape = Shape.Generic(currentClipPath)
            cachedShape = shape
            return shape
        }
        var boundsSize = intSizeToSize(size)
        val roundRectSize = outlineSize
        if (roundRectSize != UNSPECIFIED_SIZE) {
            boundsSize = roundRectSize
        }
        val left = Float.fromBits((outlineTopLeft shr 32).toInt())
        val top = Float.fromBits((outlineTopLeft and 0xffffffffL).toInt())
        val right = Float.fromBits((boundsSize shr 32).toInt()) + left
        val bottom = Float.fromBits((boundsSize and 0xffffffffL).toInt()) + top
        val radius = cornerRadius
        // A radius of zero or less gives a plain rectangle. A positive radius is packed into both
        // 32-bit halves, so the x and y corner radii are equal.
        val shape = if (radius > 0f) {
            Shape.Rounded(
                roundRectOf(
                    left,
                    top,
                    right,
                    bottom,
                    (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL)
                )
            )
        } else {
            Shape.Rectangle(BoundsRect(left, top, right, bottom))
        }
        cachedShape = shape
        return shape
    }

    fun setAlpha(alpha: Float) {
        val instance = platformLayer

        // Skips the platform call when the alpha is unchanged.
        if (instance.getAlpha() == alpha) return

        instance.setAlpha(alpha)
    }

    /**
     * Sets a round rect outline, shifted by the layer offset
     */
    fun setRoundRectOutline(topLeft: Long, size: Long, cornerRadius: Float) {
        // The integer offsets are packed as raw float bits in the same layout as topLeft before
        // offsetPlus combines the two.
        val offset = (offsetX.toFloat().toRawBits().toLong() shl 32) or
                (offsetY.toFloat().toRawBits().toLong() and 0xffffffffL)
        val shiftedTopLeft = offsetPlus(topLeft, offset)
        // A call that matches the stored outline, with no clip path active, does no work.
        if (offsetsEqual(outlineTopLeft, shiftedTopLeft) &&
            sizesEqual(outlineSize, size) &&
            this.cornerRadius == cornerRadius &&
            clipPath == null
        ) {
            return
        }
        // Switching to a round rect drops clipPath and the cached shape, so updateOutline and
        // getShape rebuild from the new values.
        cachedShape = null
        clipPath = null
        outlineDirty = true
        // The round-rect branch of updateOutline never sets this flag, so it is reset here,
        // turning off manual clipping.
        outlineClipDisabled = false
        outlineTopLeft = shiftedTopLeft
        outlineSize = size
        this.cornerRadius = cornerRadius
        updateOutline()
    }

    companion object {
        /**
         * Packed value of an unspecified size
         */
        private const val UNSPECIFIED_SIZE = 9205357640488583168L

        private val isRobolectric = Build.FINGERPRINT == "robolectric"
    }
}
