/*
 * A sized layout contract: dimensions, resizing, per-line offsets, and scaler bounds.
 */
package unnamed

interface SizedLayout : FloatScaler {
    val width: Int
    val height: Int
    fun setSize(width: Int, height: Int)
    fun getOffset(line: Int): Int
    override val minimum: Int
    override val maximum: Int
}
