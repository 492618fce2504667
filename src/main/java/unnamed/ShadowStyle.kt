/*
 * Holds a shadow's color, offset and blur radius, with a DEFAULT that has zero offset and no blur.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

/**
 * Shadow style configuration
 */
data class ShadowStyle(
    val color: ColorValue,
    val offset: Offset,
    val blurRadius: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShadowStyle) return false
        return color == other.color && offset == other.offset && blurRadius == other.blurRadius
    }

    /**
     * The text begins with "Shadow(" rather than the class name ShadowStyle.
     */
    override fun toString(): String =
        "Shadow(color=$color, offset=$offset, blurRadius=$blurRadius)"

    companion object {
        val DEFAULT = ShadowStyle(
            color = ColorFactory.fromArgb(0xFF000000),
            offset = Offset.Zero,
            blurRadius = 0f
        )
    }
}
