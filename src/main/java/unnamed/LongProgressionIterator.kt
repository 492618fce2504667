/*
 * Iterates longs from first toward last by step, ending after yielding a value equal to last;
 * hasNext starts false when first is already past last in the step's direction.
 */
package unnamed

class LongProgressionIterator(first: Long, last: Long, private val step: Long) : Iterator<Long> {
    private val finalElement: Long = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    /**
     * For an empty progression next holds last, so the first next() call throws
     * NoSuchElementException.
     */
    private var next: Long = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): Long {
        val value = next
        if (value == finalElement) {
            if (hasNext) {
                hasNext = false
            } else {
                throw NoSuchElementException()
            }
        } else {
            next += step
        }
        return value
    }
}
