package unnamed

class IntRangeIterator(start: Int, end: Int, step: Int) : IntIterator() {
    val finalElement: Int = end
    /**
     * A step pointing away from end gives an empty iterator at once, for example start 5, end 1,
     * step 1.
     */
    var first: Boolean = if (step > 0) start <= end else start >= end
    var next: Int = if (first) start else end
    val step = step

    override fun hasNext(): Boolean {
        return first
    }

    override fun nextInt(): Int {
        val value = next
        // Reaching finalElement, or a value whose next step would pass it, clears first, so the last
        // value is returned once and the next call throws.
        if (value == finalElement || (if (step > 0) value.toLong() + step > finalElement else value.toLong() + step < finalElement)) {
            if (!first) throw NoSuchElementException()
            first = false
        } else {
            next += step
        }
        return value
    }
}
