/*
 * Wraps an InsetsValues in Compose mutable state and exposes its four sides as an InsetsSource.
 * Snapshot readers are therefore notified when setRect replaces the rect. Density and layout
 * direction are ignored, and each side returns the stored value as is.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class NamedRect(
    rect: InsetsValues,
    val label: String,
) : InsetsSource {
    private val rectState = mutableStateOf(rect)

    val rect: InsetsValues
        get() = rectState.value

    fun setRect(rect: InsetsValues) {
        rectState.value = rect
    }

    override fun left(density: Density, layoutDirection: LayoutDirection): Int = rect.left

    override fun top(density: Density): Int = rect.top

    override fun right(density: Density, layoutDirection: LayoutDirection): Int = rect.right

    override fun bottom(density: Density): Int = rect.bottom

    /**
     * Equality and hash use only the rect, so two instances with different labels but equal rects
     * are equal. The label shows only in toString.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NamedRect) return false
        return rect == other.rect
    }

    override fun hashCode(): Int = rect.hashCode()

    override fun toString(): String {
        return "$label(left=${rect.left}, top=${rect.top}, right=${rect.right}, bottom=${rect.bottom})"
    }
}
