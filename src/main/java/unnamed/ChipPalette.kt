/*
 * Holds a chip's background, text, icon and optional stroke colours as ints, with equality and
 * hashing written by hand so that two palettes with the same four values are interchangeable as
 * keys.
 */
package unnamed

class ChipPalette(
    val background: Int,
    val text: Int,
    val iconColor: Int,
    val stroke: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChipPalette) return false
        return background == other.background
                && text == other.text
                && iconColor == other.iconColor
                && stroke == other.stroke
    }

    override fun hashCode(): Int {
        var result = background
        result = 31 * result + text
        result = 31 * result + iconColor
        // A null stroke hashes like a stroke of 0, but equals still tells the two apart, so only
        // their hashes collide.
        result = 31 * result + (stroke ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChipPalette(background=$background, text=$text, iconColor=$iconColor, stroke=$stroke)"
    }
}
