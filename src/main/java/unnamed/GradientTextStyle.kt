package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

class GradientTextStyle(
    val gradient: TransformedBrush,
    val textSize: Float,
) : CharacterStyle(), UpdateAppearance {
    // Both 32-bit halves of the packed value hold NaN, so it starts out unset.
    val color = mutableStateOf(PackedValue(9205357640488583168L))
    /**
     * Rebuilt whenever color changes; while color is unset there is no shader.
     */
    private val shader by derivedStateOf {
        if (color.value == PackedValue(9205357640488583168L)) null else gradient.createShader(color.value)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        applyTextSize(textPaint, textSize)
        textPaint.shader = shader
    }
}
