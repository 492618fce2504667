/*
 * Start and end bias points at -1 and 1, plus horizontal variants.
 */
package unnamed

object BiasConstants {
    val BIAS_START = BiasPoint(-1f)
    val BIAS_END = BiasPoint(1f)

    val BIAS_START_ALT = BiasPoint.Horizontal(-1f)
    val BIAS_END_ALT = BiasPoint.Horizontal(1f)
}
