/*
 * Walks the groups of a SlotTableWrapper from cursor up to end and yields one SlotRange per group.
 * The version is captured at construction, and a write in progress then, or a changed version on
 * next, calls throwConcurrentModification.
 */
package unnamed

class ReadOnlyIterator(
    private val list: SlotTableWrapper,
    private var cursor: Int,
    private val end: Int
) : Iterator<Any?> {

    private val expectedModCount = this.list.version

    init {
        if (this.list.isWriting) {
            SlotTableHelpers.throwConcurrentModification()
        }
    }

    override fun hasNext(): Boolean {
        return this.cursor < this.end
    }

    override fun next(): Any? {
        val modCount = this.list.version
        val m = this.expectedModCount
        if (modCount != m) {
            SlotTableHelpers.throwConcurrentModification()
        }

        val index = this.cursor
        // The cursor jumps by the group's size, so a group of size 4 at index 3 moves it to 7.
        this.cursor += SlotTableHelpers.groupSize(index, this.list.groups)

        return SlotRange(
            this.list,
            index,
            m
        )
    }

}
