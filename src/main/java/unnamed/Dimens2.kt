/*
 * Holds a default width of 200, set once when the object is first initialized.
 */
package unnamed

object Dimens2 {
    val DEFAULT_WIDTH: Float

    init {
        DimensionPair.of(16.0f, 8.0f)
        DEFAULT_WIDTH = 200.0f
    }
}
