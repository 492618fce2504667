package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class GradientTextStyle(
    val gradient: TransformedBrush,
    val textSize: Float,
) : CharacterStyle(), UpdateAppearance {
    // Both 32-bit halves of the packed value hold NaN, so it starts out unset.
    val color = mutableStateOf(PackedValue(9205357640488583168L))
    /**
     * Built once from whatever color holds at first draw. Later changes to color do not rebuild
     * the shader.
     */
    private val shader by lazy {
        gradient.createShader(color.value)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        applyTextSize(textPaint, textSize)
        textPaint.shader = shader
    }
}
