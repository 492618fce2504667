package unnamed

import android.graphics.Shader
import androidx.compose.ui.geometry.Size

/**
 * A [TransformedBrush] that draws the given [Shader].
 */
class ShaderBrush(val shader: Shader) : TransformedBrush() {
    /**
     * The same shader is returned for every size, so it does not adapt to the drawing bounds.
     */
    override fun createShader(size: Size): Shader = shader
}
