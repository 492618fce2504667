/*
 * A node that extends Typeface2, exposes an optional layer and applies a render effect with alpha.
 */
package unnamed

interface VectorNode : Typeface2 {
    fun getLayer(): ContentHolder?
    fun applyEffect(effect: RenderEffect?, alpha: Float)
}
