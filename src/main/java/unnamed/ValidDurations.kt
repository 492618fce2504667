/*
 * Holds the allowed durations as a fixed, ordered list of five values.
 */
package unnamed

object ValidDurations {
    val DURATIONS: List<Int> = listOf(3, 5, 10, 15, 30)
}
