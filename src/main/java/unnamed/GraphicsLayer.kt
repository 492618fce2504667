package unnamed

import android.graphics.Matrix
import android.graphics.Outline
import androidx.compose.ui.unit.Density

/**
 * A layer that records drawing operations and plays them back with its own
 * transformations and effects.
 */
interface GraphicsLayer {

    /**
     * Whether this layer can clip; true unless an implementation says otherwise.
     */
    val canClip: Boolean get() = true

    /**
     * Places the layer at the given position with the given packed size.
     */
    fun setPosition(x: Int, y: Int, size: Long)

    /**
     * Takes edges rather than a position plus a size.
     */
    fun setBounds(left: Int, top: Int, right: Int, bottom: Int)

    /**
     * Matrix holding the local transformations of the layer.
     */
    val matrix: Matrix

    /**
     * Sets the outline of the layer together with its packed size.
     */
    fun setOutline(outline: Outline?, size: Long)

    /**
     * Draws the recorded contents into the given canvas.
     */
    fun drawOn(canvas: LayerCanvas)

    /**
     * Records the drawing operations of [block].
     */
    fun draw(
        density: Density,
        layoutDirection: LayoutDirection,
        layer: GraphicsLayerImpl,
        block: GraphicsContextValue
    )

    /**
     * Packed into one Long, like the sizes passed to setPosition and setOutline.
     */
    fun setPivotOffset(offset: Long)

    fun setClip(clip: Boolean)

    /**
     * Clears out the recorded contents.
     */
    fun clear()

    var shadowElevation: Float

    /**
     * Shadow colors are packed into a Long.
     */
    var ambientShadowColor: Long

    var spotShadowColor: Long

    var scaleX: Float

    var scaleY: Float

    var alpha: Float

    var translationX: Float

    var translationY: Float

    var rotationX: Float

    var rotationY: Float

    var rotationZ: Float

    var cameraDistanceValue: Float

    /**
     * blendMode and compositingStrategy are stored as plain Int codes.
     */
    var blendMode: Int

    var compositingStrategy: Int

    /**
     * Null means no color filter is set.
     */
    var colorFilter: ColorFilterHolder?

    var renderEffect: RenderEffectHolder?

    companion object Companion {
        /**
         * Fills the layer with [ColorValue.Transparent].
         */
        val ResetBlock: ContextEffect.() -> Unit = { drawRect(ColorValue.Transparent) }
    }
}
