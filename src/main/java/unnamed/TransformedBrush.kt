/*
 * Caches the shader built by the subclass's createShader for the last size and applies it, with
 * the current transform, to a BrushStyle. The TransformShader holder is rebuilt only when no
 * holder exists or the size changes.
 */
package unnamed

import android.graphics.Shader

internal abstract class TransformedBrush internal constructor() : BrushFactory(null) {

    private var internalTransformShader: TransformShader? = null
    /**
     * Creates the holder once and stores it, so later calls return the same instance.
     */
    private fun obtainTransformShader(): TransformShader = internalTransformShader ?: TransformShader()
        .apply { internalTransformShader = this }

    // the unspecified packed size
    private var createdSize: Long = 9205357640488583168L

    var transform: FloatArray? = null
        set(value) {
            field = value
            internalTransformShader?.applyTransform(value)
        }

    final override fun applyTo(size: Long, p: BrushStyle, alpha: Float) {
        var transformedShader = internalTransformShader
        if (transformedShader == null || createdSize != size) {
            // An empty size drops the cached shader and resets createdSize to its starting value,
            // so the next non-empty size builds a fresh one.
            if (PackedSize.isEmpty(size)) {
                transformedShader = null
                internalTransformShader = null
                createdSize = 9205357640488583168L
            } else {
                transformedShader = obtainTransformShader().also {
                    transform?.let { transform -> it.applyTransform(transform) }
                    val shader = createShader(size)
                    val transform = it.matrix
                    if (transform != null && shader != null) {
                        shader.setLocalMatrix(transform)
                    }
                    it.shader = shader
                    internalTransformShader = it
                    createdSize = size
                }
            }
        }
        // Each paint property is written only when it differs from the wanted value.
        if (p.color != ColorValue.Black) p.color = ColorValue.Black
        if (p.shader != transformedShader?.shader) {
            p.shader = transformedShader?.shader
        }
        if (p.alpha != alpha) {
            p.alpha = alpha
        }
    }

    abstract fun createShader(size: Long): Shader?
}
