package unnamed

internal class PersistentVectorIterator<E>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    private var depth: Int
) : BaseVectorIterator<E>(index, size) {

    /**
     * buffer[0] = root
     * ...
     * buffer[depth - 1]  // leaf
     */
    private var buffer: Array<Any?> = arrayOfNulls<Any?>(depth)

    // True once the iterator has stepped past the last element
    private var atEnd: Boolean = index == size

    init {
        buffer[0] = root
        // At the end, index equals size, so the path is built to size - 1 and previous() can read
        // it directly.
        setupPath(index - (if (atEnd) 1 else 0), 1)
    }

    override fun next(): E {
        if (hasNext()) {
            val value = currentElement()
            // Reaching size keeps the current path, which still points at the last element.
            if (++index == size) {
                atEnd = true
                return value
            }
            rewindPath(0)
            return value
        }
        throwNoSuchElement()
    }

    override fun previous(): E {
        if (hasPrevious()) {
            index--
            if (atEnd) {
                atEnd = false
                return currentElement()
            }
            rewindPath(31)
            return currentElement()
        }
        throwNoSuchElement()
    }

    @Suppress("UNCHECKED_CAST")
    private fun currentElement(): E {
        // The low 5 bits pick the slot in a 32-wide leaf, e.g. index 37 gives slot 5.
        val idx = index and 0x1f
        return (buffer[depth - 1] as Array<Any?>)[idx] as E
    }

    /**
     * Fills buffer[level..depth-1] with the nodes on the path to [index].
     */
    private fun setupPath(index: Int, level: Int) {
        var shift = (depth - level) * 5
        for (lvl in level until depth) {
            buffer[lvl] = (buffer[lvl - 1] as Array<Any?>)[indexSegment(index, shift)]
            shift -= 5
        }
    }

    /**
     * Refills the path below the lowest index segment that changed.
     * [segmentValue] is the segment value a step leaves behind: 0 after moving forward, 31 after moving back.
     */
    private fun rewindPath(segmentValue: Int) {
        var shift = 0
        // Skips the low segments that just wrapped. Moving forward to index 32, the segment at
        // shift 0 is 0 and the one at shift 5 is 1, so shift stops at 5 and only the leaf is
        // refilled.
        while (indexSegment(index, shift) == segmentValue) {
            shift += 5
        }
        if (shift > 0) {
            val level = depth - 1 - shift / 5
            setupPath(index, level + 1)
        }
    }
}
