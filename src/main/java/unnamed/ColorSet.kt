/*
 * Holds four raw Long color values and compares instances by those values, so two sets built from
 * the same four colors are equal and hash alike.
 */
package unnamed

/**
 * A set of four colors stored as raw color values.
 */
class ColorSet(
    val background: Long,
    val foreground: Long,
    val border: Long,
    val overlay: Long
) {
    // An argument equal to 16L keeps the current color
    fun copy(
        background: Long,
        foreground: Long,
        border: Long,
        overlay: Long
    ) = ColorSet(
        background = if (background != 16L) background else this.background,
        foreground = if (foreground != 16L) foreground else this.foreground,
        border = if (border != 16L) border else this.border,
        overlay = if (overlay != 16L) overlay else this.overlay
    )

    /**
     * Two sets are equal only when all four colors match; the identity check just short-circuits
     * the common same-instance case.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorSet) return false
        return background == other.background &&
            foreground == other.foreground &&
            border == other.border &&
            overlay == other.overlay
    }

    /**
     * Folds the four fields with the usual 31 multiplier, using the same fields as equals so equal
     * sets get equal hashes.
     */
    override fun hashCode(): Int {
        var result = background.hashCode()
        result = 31 * result + foreground.hashCode()
        result = 31 * result + border.hashCode()
        result = 31 * result + overlay.hashCode()
        return result
    }
}
