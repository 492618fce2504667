package unnamed

/**
 * A width and a height, each of which may be undefined.
 */
data class Size2(val width: Dimension, val height: Dimension) {
    /**
     * Prints the label Size rather than the class name, for example Size(width=..., height=...).
     */
    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {
        /** A size whose width and height are both undefined. */
        @JvmField
        val EMPTY = Size2(Dimension.Undefined, Dimension.Undefined)
    }
}
