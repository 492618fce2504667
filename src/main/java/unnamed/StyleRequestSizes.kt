package unnamed

/** Pixel size of an image sent to or asked of an editing model. */
data class StyleRequestSizes(val width: Int, val height: Int)
