/*
 * Holds a width and a height; toString always reports the origin as zero.
 */
package unnamed

data class PatchBounds(
    val width: Int,
    val height: Int,
) {
    override fun toString(): String = "PatchBounds(x=0, y=0, width=$width, height=$height)"
}
