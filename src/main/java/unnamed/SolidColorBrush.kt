/*
 * Applies one fixed color to a BrushStyle. It resets the style's own alpha to 1 and puts the
 * requested alpha into the color itself. Brushes are equal when their colors are equal.
 */
package unnamed

internal class SolidColorBrush(val color: Long) : BrushFactory() {
    override fun applyTo(size: Long, style: BrushStyle, alpha: Float) {
        style.setAlpha(1f)
        // With a color alpha of 0.8 and a requested alpha of 0.5, the color is copied with alpha
        // 0.4. At an alpha of exactly 1 the color is used unchanged.
        val targetColor = if (alpha == 1f) {
            color
        } else {
            ColorOps.copyWithAlpha(ColorOps.alpha(color) * alpha, color)
        }
        style.setColor(targetColor)
        if (style.getShader() != null) style.setShader(null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SolidColorBrush) return false

        if (!ValueEquality.areEqual(color, other.color)) return false

        return true
    }

    override fun hashCode(): Int {
        return color.hashCode()
    }

    override fun toString(): String = "SolidColor(value=${ColorOps.describe(color)})"
}
