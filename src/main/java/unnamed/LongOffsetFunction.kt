/*
 * Computes a long from the current value and a direction flag.
 */
package unnamed

fun interface LongOffsetFunction {
    fun applyOffset(curr: Long, shouldCountForward: Boolean): Long
}
