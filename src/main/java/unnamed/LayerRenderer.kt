/*
 * Draws a graphics layer into the canvas of a draw scope. On a canvas that is not hardware
 * accelerated it reproduces the layer's effects by hand: it opens a saved layer with a paint
 * carrying alpha, blend mode and color filter when any of them is needed, then translates and
 * applies the layer's matrix. It then refreshes the outline, re-records content when the native
 * layer cannot clip, optionally sets up a clip from the layer's shape, and records the layer as a
 * dependency of the parent layer. Drawing goes through the native layer on hardware canvases and
 * through drawLayer with a temporarily swapped draw state otherwise. Every save, reset and topLeft
 * change is undone in reverse order at the end.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

object LayerRenderer {

    /**
     * Draws [graphicsLayer] into the canvas of [drawScope]. When that canvas is not hardware
     * accelerated, the layer's transform, paint and clip are applied to it directly.
     */
    @JvmStatic
    fun drawNode(drawScope: DrawScope, graphicsLayer: GraphicsLayerImpl) {
        val targetCanvas = drawScope.drawContext.canvas
        val parentLayer = drawScope.drawContext.layer
        val nativeLayer = graphicsLayer.platformLayer
        // Attached layers return before any save, so there is nothing to restore.
        if (graphicsLayer.isAttached) {
            return
        }
        // Saved because the software path shifts topLeft; it is put back as the last step.
        val previousTopLeft = graphicsLayer.topLeft
        val androidCanvas = targetCanvas.asAndroidCanvas()
        val isHardwareCanvas = androidCanvas.isHardwareAccelerated
        if (!isHardwareCanvas) {
            val containerSize = graphicsLayer.pivotOffset
            // A packed value holds X in its upper 32 bits and Y in its lower 32; with X 10 and
            // offsetX 2, pivotLeft is 8, and with width 100 and layerWidth 4, pivotRight is 114.
            val containerX = containerSize.packedValue shr 32
            val pivotLeft = containerX.toInt().toFloat() - graphicsLayer.offsetX
            val containerY = containerSize.packedValue and 4294967295L
            val pivotTop = containerY.toInt().toFloat() - graphicsLayer.offsetY
            val boundsWidth = graphicsLayer.contentSize.packedValue shr 32
            val pivotRight = containerX.toInt().toFloat() + boundsWidth.toInt() + graphicsLayer.layerWidth
            val boundsHeight = graphicsLayer.contentSize.packedValue and 4294967295L
            val pivotBottom = containerY.toInt().toFloat() + boundsHeight.toInt() + graphicsLayer.layerHeight
            val alphaValue = nativeLayer.alpha
            val colorFilter = nativeLayer.renderEffect
            val canvasBlendMode = nativeLayer.blendMode
            // A separate saved layer is needed when alpha is below 1, the blend mode is not 3, a
            // color filter is set, or spotShadowColor is 1; otherwise a plain save suffices.
            val requiresClipLayer =
                alphaValue < 1.0f || canvasBlendMode != 3 || colorFilter != null || nativeLayer.spotShadowColor == 1

            if (requiresClipLayer) {
                // The paint is created once and cached on the layer for later draws.
                val layerPaint = graphicsLayer.paint ?: PlatformPaint().also { graphicsLayer.paint = it }
                layerPaint.setAlpha(alphaValue)
                layerPaint.setBlendMode(canvasBlendMode)
                layerPaint.setColorFilter(colorFilter)
                androidCanvas.saveLayer(
                    pivotLeft,
                    pivotTop,
                    pivotRight,
                    pivotBottom,
                    layerPaint.getNativePaint()
                )
            } else {
                androidCanvas.save()
            }
            androidCanvas.translate(pivotLeft, pivotTop)
            // The matrix is pre-translated by the layer offset before it is concatenated, after
            // the canvas has been moved to the pivot corner.
            val matrixCopy = nativeLayer.matrix
            matrixCopy.preTranslate(graphicsLayer.offsetX, graphicsLayer.offsetY)
            androidCanvas.concat(matrixCopy)
            // Shift the top-left by the layer offset, packed as two float bit patterns
            graphicsLayer.topLeft = addPackedOffset(
                graphicsLayer.topLeft,
                (graphicsLayer.offsetX.toRawBits().toLong() shl 32) or
                    (graphicsLayer.offsetY.toRawBits().toLong() and 0xffffffffL)
            )
        }
        graphicsLayer.updateOutline()
        val canApplyDrawState = nativeLayer.canClip()
        // When the native layer cannot clip, its content is recorded again here; any failure is
        // swallowed and drawing continues.
        if (!canApplyDrawState) {
            try {
                nativeLayer.draw(
                    graphicsLayer.blendMode,
                    graphicsLayer.layoutDirection,
                    graphicsLayer,
                    graphicsLayer.recordingBlock
                )
            } catch (e: Throwable) {
                // Failures while recording are ignored
            }
        }
        val requires3DRotation = nativeLayer.scaleY > 0.0f
        // Paired with disableZ after drawing, so the canvas reset lasts only for this layer's
        // content.
        if (requires3DRotation) {
            targetCanvas.reset()
        }
        // Shape clipping is applied only on software canvases with clipping enabled; the matching
        // restore follows the draw.
        val requiresClippingPath = !isHardwareCanvas && graphicsLayer.clipEnabled
        if (requiresClippingPath) {
            targetCanvas.save()
            when (val clipShape = graphicsLayer.computeShape()) {
                is ClipShape.RectShape -> targetCanvas.drawRect(clipShape.rect)
                is ClipShape.RoundedRectShape -> {
                    // The path is cached on the layer and cleared before reuse so old contours do
                    // not build up.
                    var clipPath = graphicsLayer.path
                    if (clipPath != null) {
                        clipPath.reset()
                    } else {
                        clipPath = createPath()
                        graphicsLayer.path = clipPath
                    }
                    clipPath.addRoundRect(clipShape.roundRect)
                    targetCanvas.saveLayer(clipPath, 1)
                }
                is ClipShape.PathShape -> targetCanvas.saveLayer(clipShape.path, 1)
            }
        }

        // Register this layer as a dependency of the parent layer
        if (parentLayer != null) {
            // The tracker keeps one layer inline and switches to a set when a second arrives:
            // empty then A gives singleLayer A; adding B moves both into a set and clears
            // singleLayer; later layers join the set.
            val layerTracker = parentLayer.layerRefs
            if (!layerTracker.isTracking) {
                "Only add dependencies during a tracking".internalArgument()
            }
            val trackedSet = layerTracker.layerSet
            if (trackedSet != null) {
                trackedSet.add(graphicsLayer)
            } else if (layerTracker.singleLayer != null) {
                val newTrackedSet = createHolder<GraphicsLayerImpl>()
                val currentSingular = layerTracker.singleLayer!!
                newTrackedSet.add(currentSingular)
                newTrackedSet.add(graphicsLayer)
                layerTracker.layerSet = newTrackedSet
                layerTracker.singleLayer = null
            } else {
                layerTracker.singleLayer = graphicsLayer
            }
            // A layer found in removedSet, or equal to pendingLayer, is taken out of there and not
            // counted again; any other layer gains one reference.
            val removedTracker = layerTracker.removedSet
            val requiresDependencyUpdate = if (removedTracker != null) {
                !removedTracker.remove(graphicsLayer)
            } else if (layerTracker.pendingLayer !== graphicsLayer) {
                true
            } else {
                layerTracker.pendingLayer = null
                false
            }
            if (requiresDependencyUpdate) {
                graphicsLayer.refCount = graphicsLayer.refCount + 1
            }
        }

        // Hardware canvases draw through the native layer; otherwise the layer's own drawLayer
        // runs against its cached draw scope.
        val isRendingToAndroidCanvas = (targetCanvas as HardwareCanvas).canvas.isHardwareAccelerated
        if (isRendingToAndroidCanvas) {
            nativeLayer.setColorFilter(targetCanvas)
        } else {
            // The draw scope is created lazily once and cached on the layer.
            val currentDrawScope = graphicsLayer.drawContext
                ?: LayerDrawScope().also { graphicsLayer.drawContext = it }
            val state = currentDrawScope.state
            val layerDensity = graphicsLayer.blendMode
            val layerLayoutDirection = graphicsLayer.layoutDirection
            val drawSize = graphicsLayer.contentSize.roundToIntSize()
            // Swap in this layer's density, layout direction, canvas, size and layer while it draws,
            // then put the previous values back.
            val previousDensityValue = state.density
            val previousLayoutDirection = state.layoutDirection
            val previousCanvasValue = state.canvas
            val previousSizeValue = state.size
            val previousLayerValue = state.layer
            state.density = layerDensity
            state.layoutDirection = layerLayoutDirection
            state.canvas = targetCanvas
            state.size = drawSize
            state.layer = graphicsLayer
            // The finally block restores the canvas and the saved draw state even when drawLayer
            // throws.
            targetCanvas.save()
            try {
                graphicsLayer.drawLayer(currentDrawScope)
            } finally {
                targetCanvas.restore()
                state.density = previousDensityValue
                state.layoutDirection = previousLayoutDirection
                state.canvas = previousCanvasValue
                state.size = previousSizeValue
                state.layer = previousLayerValue
            }
        }
        // Closes the clip save opened for the layer's shape.
        val requiresShadowLayerTeardown = requiresClippingPath
        if (requiresShadowLayerTeardown) {
            targetCanvas.restore()
        }
        val requires3DTransformPop = requires3DRotation
        if (requires3DTransformPop) {
            targetCanvas.disableZ()
        }
        // Matches the save or saveLayer done before translating on the software path.
        if (!isHardwareCanvas) {
            androidCanvas.restore()
        }
        graphicsLayer.topLeft = previousTopLeft
    }
}
