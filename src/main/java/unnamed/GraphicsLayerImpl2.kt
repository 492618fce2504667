/*
 * Stores graphics-layer properties such as scale, alpha, translation, rotation, shadow, shape,
 * clip and blending, and records which of them changed as bits of one Int. Each setter compares
 * the new value with the stored one. Only when they differ does it OR that property's
 * companion-object bit into dirtyFlags and store the value. reset() drives every setter back to
 * its default and then zeroes the mask, so tracking starts over from nothing. size and
 * layerOutline have no bit and are assigned directly.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Mutable set of layer properties. Each setter that changes a value records the change in
 * [dirtyFlags].
 */
class GraphicsLayerImpl2 : LayerPropertiesScope {

    /**
     * Bitmask of the properties changed since construction or the last reset(); for example,
     * setAlpha(0.5f) then setClip(true) on a fresh layer gives 4 or 16384 = 16388. Setting a
     * property back to its old value does not clear its bit; only reset() clears bits.
     */
    private var dirtyFlags: Int = 0

    private var scaleX = 1.0f
    private var scaleY = 1.0f
    private var alpha = 1.0f
    private var translationX = 0f
    private var translationY = 0f
    private var shadowElevation = 0f
    private var ambientShadowColor: Color2 = Color2.Unset2
    private var spotShadowColor: Color2 = Color2.Unset2
    private var rotationX = 0f
    private var rotationY = 0f
    private var rotationZ = 0f
    private var cameraDistance = DEFAULT_CAMERA_DISTANCE
    private var pivotOffset: PivotOrigin = PivotOrigin.DefaultValue
    private var shape: OutlineCreator = RectangleShapes.Rectangle
    private var clip = false
    private var compositingStrategy: Int = 0
    // Width and height both NaN, packed into one Long
    private var size: Long = 9205357640488583168L
    private var layerStyle: LayerStyle = LayerStyle.Default
    private var graphicsDensity: Density = defaultDensity()
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    private var renderEffect: PaintValue? = null
    private var colorFilter: ColorFilterHolder? = null
    private var blendMode: Int = 3
    private var layerOutline: Shape2? = null

    /**
     * Density and font scale are read from graphicsDensity, which starts as defaultDensity().
     */
    override fun getDensity(): Float = graphicsDensity.density

    override fun getFontScale(): Float = graphicsDensity.fontScale

    override fun getSize(): Long = size

    /**
     * Every setter here follows the same pattern: an equal value is a no-op. For example,
     * setScaleX(1.0f) on a fresh layer changes nothing, while setScaleX(2f) adds ScaleX = 1 to the
     * mask. Float comparison follows IEEE rules, so a NaN never equals the stored value and marks
     * the flag on every call.
     */
    override fun setScaleX(value: Float) {
        if (scaleX != value) {
            dirtyFlags = dirtyFlags or ScaleX
            scaleX = value
        }
    }

    override fun setScaleY(value: Float) {
        if (scaleY != value) {
            dirtyFlags = dirtyFlags or ScaleY
            scaleY = value
        }
    }

    override fun setAlpha(value: Float) {
        if (alpha != value) {
            dirtyFlags = dirtyFlags or Alpha
            alpha = value
        }
    }

    override fun setTranslationX(value: Float) {
        if (translationX != value) {
            dirtyFlags = dirtyFlags or TranslationX
            translationX = value
        }
    }

    override fun setTranslationY(value: Float) {
        if (translationY != value) {
            dirtyFlags = dirtyFlags or TranslationY
            translationY = value
        }
    }

    override fun setShadowElevation(value: Float) {
        if (shadowElevation != value) {
            dirtyFlags = dirtyFlags or ShadowElevation
            shadowElevation = value
        }
    }

    /**
     * Colors are compared with equals, so passing a Color2 equal to the stored one leaves the flag
     * unset.
     */
    override fun setAmbientShadowColor(value: Color2) {
        if (ambientShadowColor != value) {
            dirtyFlags = dirtyFlags or AmbientShadowColor
            ambientShadowColor = value
        }
    }

    override fun setSpotShadowColor(value: Color2) {
        if (spotShadowColor != value) {
            dirtyFlags = dirtyFlags or SpotShadowColor
            spotShadowColor = value
        }
    }

    override fun setRotationX(value: Float) {
        if (rotationX != value) {
            dirtyFlags = dirtyFlags or RotationX
            rotationX = value
        }
    }

    override fun setRotationY(value: Float) {
        if (rotationY != value) {
            dirtyFlags = dirtyFlags or RotationY
            rotationY = value
        }
    }

    override fun setRotationZ(value: Float) {
        if (rotationZ != value) {
            dirtyFlags = dirtyFlags or RotationZ
            rotationZ = value
        }
    }

    override fun setCameraDistance(value: Float) {
        if (cameraDistance != value) {
            dirtyFlags = dirtyFlags or CameraDistance
            cameraDistance = value
        }
    }

    override fun setPivotOffset(value: PivotOrigin) {
        if (pivotOffset != value) {
            dirtyFlags = dirtyFlags or PivotOffset
            pivotOffset = value
        }
    }

    override fun setShape(value: OutlineCreator) {
        if (shape != value) {
            dirtyFlags = dirtyFlags or Shape
            shape = value
        }
    }

    override fun setClip(value: Boolean) {
        if (clip != value) {
            dirtyFlags = dirtyFlags or Clip
            clip = value
        }
    }

    override fun setCompositingStrategy(value: Int) {
        if (compositingStrategy != value) {
            dirtyFlags = dirtyFlags or CompositingStrategy
            compositingStrategy = value
        }
    }

    /**
     * The != check handles null, so going from null to null is a no-op. A switch between null and
     * non-null, or between unequal effects, sets the RenderEffect bit.
     */
    override fun setRenderEffect(value: PaintValue?) {
        if (renderEffect != value) {
            dirtyFlags = dirtyFlags or RenderEffect
            renderEffect = value
        }
    }

    override fun setColorFilter(value: ColorFilterHolder?) {
        if (colorFilter != value) {
            dirtyFlags = dirtyFlags or ColorFilter
            colorFilter = value
        }
    }

    override fun setBlendMode(value: Int) {
        if (blendMode != value) {
            dirtyFlags = dirtyFlags or BlendMode
            blendMode = value
        }
    }

    override fun setLayerStyle(value: LayerStyle) {
        if (layerStyle != value) {
            dirtyFlags = dirtyFlags or Style
            layerStyle = value
        }
    }

    /**
     * Goes through the setters instead of assigning fields, which can set bits along the way. The
     * final dirtyFlags = 0 discards those bits, so that line must stay after every setter call.
     * graphicsDensity and layoutDirection keep their current values.
     */
    fun reset() {
        setScaleX(1.0f)
        setScaleY(1.0f)
        setAlpha(1.0f)
        setTranslationX(0f)
        setTranslationY(0f)
        setShadowElevation(0f)
        setAmbientShadowColor(Color2.Unset2)
        setSpotShadowColor(Color2.Unset2)
        setRotationX(0f)
        setRotationY(0f)
        setRotationZ(0f)
        setCameraDistance(DEFAULT_CAMERA_DISTANCE)
        setPivotOffset(PivotOrigin.DefaultValue)
        setShape(RectangleShapes.Rectangle)
        setClip(false)
        setRenderEffect(null)
        setColorFilter(null)
        setBlendMode(3)
        setCompositingStrategy(0)
        setLayerStyle(LayerStyle.Default)
        // size and layerOutline have no dirty bit, so they are assigned directly; size gets back
        // the packed NaN pair it started with.
        size = 9205357640488583168L
        layerOutline = null
        dirtyFlags = 0
    }

    /**
     * Each constant is a distinct power of two, so OR-ing them never overwrites another property's
     * bit. Bits 0 to 15 and 17 to 20 are used, and 1 shl 16 has no constant. The largest, Style,
     * is 1048576, well within an Int.
     */
    companion object {
        // Used for dirty field bitmask to indicate that a field in this layer has been changed
        private const val ScaleX: Int = 1 shl 0
        private const val ScaleY: Int = 1 shl 1
        private const val Alpha: Int = 1 shl 2
        private const val TranslationX: Int = 1 shl 3
        private const val TranslationY: Int = 1 shl 4
        private const val ShadowElevation: Int = 1 shl 5
        private const val AmbientShadowColor: Int = 1 shl 6
        private const val SpotShadowColor: Int = 1 shl 7
        private const val RotationX: Int = 1 shl 8
        private const val RotationY: Int = 1 shl 9
        private const val RotationZ: Int = 1 shl 10
        private const val CameraDistance: Int = 1 shl 11
        private const val PivotOffset: Int = 1 shl 12
        private const val Shape: Int = 1 shl 13
        private const val Clip: Int = 1 shl 14
        private const val CompositingStrategy: Int = 1 shl 15
        private const val RenderEffect: Int = 1 shl 17
        private const val ColorFilter: Int = 1 shl 18
        private const val BlendMode: Int = 1 shl 19
        private const val Style: Int = 1 shl 20

        /**
         * The starting value of cameraDistance and the value reset() restores.
         */
        internal const val DEFAULT_CAMERA_DISTANCE: Float = 8.0f
    }
}
