/*
 * Exposes an ObjectSet as a Kotlin MutableSet, forwarding writes to the backing set and reporting
 * change by comparing its size before and after. retainAll and the iterator walk the set's
 * metadata array, where each Long holds the control bytes of eight slots and a byte below 128
 * marks an occupied slot, and they remove elements by slot index.
 */
package unnamed

class MutableSetWrapper<E>(val b: ObjectSet<E>) : SetView<E>(b), MutableSet<E> {

    override fun add(element: E): Boolean = b.add(element)

    override fun addAll(elements: Collection<E>): Boolean {
        val oldSize = b.size
        elements.forEach { b.plusAssign(it) }
        return oldSize != b.size
    }

    override fun clear() {
        b.clear()
    }

    override fun iterator(): MutableIterator<E> = SetIterator()

    override fun remove(element: E): Boolean = b.remove(element)

    override fun removeAll(elements: Collection<E>): Boolean {
        val oldSize = b.size
        elements.forEach { b.minusAssign(it) }
        return oldSize != b.size
    }

    @Suppress("UNCHECKED_CAST")
    override fun retainAll(elements: Collection<E>): Boolean {
        val keys = b.elements
        val oldSize = b.size
        val control = b.metadata
        // Groups 0 through size-2 are scanned; with fewer than two words nothing is.
        val i = control.size - 2
        if (i >= 0) {
            var group = 0
            while (true) {
                var slot = control[group]
                // Skip groups in which every slot is empty or deleted
                if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                    // Evaluates to 7 on the last group and 8 on the others: for group == i, (group
                    // - i).inv() is -1, whose top bit shifts down to 1.
                    val bitCount = 8 - ((group - i).inv() ushr 31)
                    var j = 0
                    while (j < bitCount) {
                        if ((0xffL and slot) < 128L) {
                            val index = (group shl 3) + j
                            if (!elements.contains(keys[index] as E)) {
                                b.removeElementAt(index)
                            }
                        }
                        slot = slot shr 8
                        j++
                    }
                    if (bitCount != 8) break
                }
                if (group == i) break
                group++
            }
        }
        return oldSize != b.size
    }

    private inner class SetIterator : MutableIterator<E> {
        private var current = -1
        private val source: Iterator<E> = kotlin.sequences.iterator {
            yieldElements(this@MutableSetWrapper) { current = it }
        }

        override fun hasNext(): Boolean = source.hasNext()

        override fun next(): E = source.next()

        override fun remove() {
            // A second remove without an intervening next does nothing, because current is reset
            // to -1.
            if (current != -1) {
                b.removeElementAt(current)
                current = -1
            }
        }
    }
}
