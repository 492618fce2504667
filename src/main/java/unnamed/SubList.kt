/*
 * A mutable view of a range inside a StateHolder6 list that starts at offset and spans size
 * elements. Each access adds offset to the index and delegates to the parent list. A record
 * version read from ReplayHelpers detects changes made to the parent outside this view: operations
 * compare it first and throw through ParamChecks on a mismatch. Each write the view makes reads
 * the version again and adjusts size. Iterators are SubListIterator instances that read through
 * this view.
 */
package unnamed

internal class SubList<T>(
    private val snapshotList: StateHolder6<T>,
    private val offset: Int,
    endIndex: Int
) : MutableList<T> {
    /**
     * The parent's version after this view's last own write; while it is unchanged, the range is
     * still valid.
     */
    private var modCount: Int = ReplayHelpers.getRecordVersion(snapshotList)

    /**
     * Example: offset 2 with endIndex 5 views parent indices 2, 3 and 4, so size is 3.
     */
    override var size: Int = endIndex - offset
        private set

    private fun checkForComodification() {
        if (ReplayHelpers.getRecordVersion(snapshotList) != modCount) {
            ParamChecks.throwConcurrentModification()
        }
    }

    override fun add(element: T): Boolean {
        checkForComodification()
        // Appends at the end of the range, which in the parent means just before whatever follows
        // the range.
        snapshotList.add(offset + size, element)
        // Size and version are refreshed after the parent write so that the view's own change does
        // not trip the next check.
        size++
        modCount = ReplayHelpers.getRecordVersion(snapshotList)
        return true
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        checkForComodification()
        // The index is relative to the view; size and version change only when the parent reports
        // a change, so an empty collection leaves both as they were.
        val changed = snapshotList.addAll(index + offset, elements)
        if (changed) {
            size += elements.size
            modCount = ReplayHelpers.getRecordVersion(snapshotList)
        }
        return changed
    }

    override fun clear() {
        // Removes parent indices offset until offset+size; an already empty view skips both the
        // check and the write.
        if (size > 0) {
            checkForComodification()
            snapshotList.removeRange(offset, size + offset)
            size = 0
            modCount = ReplayHelpers.getRecordVersion(snapshotList)
        }
    }

    override fun contains(element: T): Boolean =
        indexOf(element) >= 0

    override fun containsAll(elements: Collection<T>): Boolean =
        elements.all { it in this }

    override fun get(index: Int): T {
        checkForComodification()
        index.checkIndex(size)
        return snapshotList[offset + index]
    }

    override fun indexOf(element: T): Int {
        checkForComodification()
        // Scans only the view's range of the parent and returns a view-relative index, or -1;
        // lastIndexOf scans the same range backwards.
        for (index in offset until offset + size) {
            if (element == snapshotList[index]) {
                return index - offset
            }
        }

        return -1
    }

    override fun isEmpty(): Boolean = size == 0

    override fun iterator(): MutableIterator<T> = listIterator()

    override fun lastIndexOf(element: T): Int {
        checkForComodification()
        for (index in offset + size - 1 downTo offset) {
            if (element == snapshotList[index]) {
                return index - offset
            }
        }

        return -1
    }

    override fun listIterator(): MutableListIterator<T> = listIterator(0)

    override fun listIterator(index: Int): MutableListIterator<T> {
        checkForComodification()
        // The counter holds the index of the last returned element, so starting at index-1 makes
        // the first next() return the element at index.
        return SubListIterator(IntCounter().apply { element = index - 1 }, this)
    }

    override fun removeAt(index: Int): T {
        checkForComodification()
        val result = snapshotList.removeAt(offset + index)
        size--
        modCount = ReplayHelpers.getRecordVersion(snapshotList)
        return result
    }

    /**
     * Removes only the first equal element, so removeAll removes one occurrence for each element
     * it is given.
     */
    override fun remove(element: T): Boolean {
        val index = indexOf(element)
        return if (index >= 0) {
            removeAt(index)
            true
        } else {
            false
        }
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        var result = false
        for (element in elements) {
            if (remove(element)) {
                result = true
            }
        }

        return result
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        checkForComodification()
        val list = snapshotList
        // The number removed is measured as the drop in parent size, because the filtering happens
        // on a rebuilt parent list and not through this view.
        val startSize = list.size
        val offset = offset
        val end = size + offset

        // A builder over the parent's current list applies retainAll to the same range, and the
        // built list is returned to mutate.
        list.mutate { l ->
            @Suppress("UNCHECKED_CAST")
            val builder = l.builder()
            builder.subList(offset, end).retainAll(elements)

            builder.build()
        }

        // Example: a view of 4 elements that retains 1 shrinks the parent by 3, so size also drops
        // by 3.
        val modified = startSize - list.size
        if (modified > 0) {
            modCount = ReplayHelpers.getRecordVersion(snapshotList)
            size -= modified
        }

        return modified > 0
    }

    override fun set(index: Int, element: T): T {
        // The index is checked against the view's size, so an index past the range fails even if
        // the parent has an element there.
        index.checkIndex(size)
        checkForComodification()
        val result = snapshotList.set(index + offset, element)
        modCount = ReplayHelpers.getRecordVersion(snapshotList)
        return result
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        // Bounds are relative to this view and offsets add up, so subList(1, 3) of a view at
        // offset 2 covers parent indices 3 and 4.
        require(fromIndex in 0..toIndex && toIndex <= size) { "fromIndex or toIndex are out of bounds" }
        checkForComodification()
        return SubList(snapshotList, fromIndex + offset, toIndex + offset)
    }

    override fun addAll(elements: Collection<T>): Boolean =
        addAll(size, elements)

    override fun add(index: Int, element: T) {
        checkForComodification()
        snapshotList.add(index + offset, element)
        size++
        modCount = ReplayHelpers.getRecordVersion(snapshotList)
    }
}
