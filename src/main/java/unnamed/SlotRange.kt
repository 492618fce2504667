/*
 * Stands for a span of a SlotTable, from start to end, as an iterable composition group. Two
 * ranges are equal only when they share the same table instance and both bounds.
 */
package unnamed

internal class SlotRange(
    val table: SlotTable,
    val start: Int,
    val end: Int
) : CompositionGroup, Iterable<Any?> {
    override fun equals(other: Any?): Boolean {
        if (other !is SlotRange) return false
        return other.start == start && other.end == end && other.table === table
    }

    override fun hashCode(): Int {
        // end is left out of the hash, so ranges that differ only in end collide, but equals still
        // tells them apart.
        return table.hashCode() * 31 + start
    }

    override fun iterator(): Iterator<Any?> {
        // The table must not have been modified since this range was taken
        if (table.version != end) {
            throwConcurrentModificationException()
        }
        val startAddress = start
        // If findGroup finds nothing, a ReadOnlyIterator reads the slots after start, bounded by
        // groupSize from table.groups.
        return table.findGroup(startAddress)?.let { startAnchor ->
            val filter = GroupPredicate(startAddress)
            GroupIterator(table, startAddress, startAnchor, filter)
        } ?: ReadOnlyIterator(table, startAddress + 1, startAddress + groupSize(startAddress, table.groups))
    }
}
