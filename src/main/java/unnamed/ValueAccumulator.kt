/*
 * Adds the result of block for each value to a running total.
 */
package unnamed

class ValueAccumulator(val index: Int, val block: ScrollDeltaCollector) {
    var total = 0f

    suspend fun accumulate(value: Float) {
        total += block.invoke(value)
    }
}
