package unnamed

/** A rectangle in image pixels given by its top-left corner and its size. */
data class Bounds(
    val left: Float,
    val top: Float,
    val width: Float,
    val height: Float,
) {
    fun right(): Float = left + width

    fun bottom(): Float = top + height

    fun centerX(): Float = left + width / 2f

    fun centerY(): Float = top + height / 2f
}
