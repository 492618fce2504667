/*
 * Contract for a keyed collection of HistorySearchQuery2 items with lookup, counts and ids.
 */
package unnamed

interface ItemCollection {
    fun indexOfKey(key: String): Int

    fun clear(): Int

    fun count(): Int

    fun items(): List<HistorySearchQuery2>

    fun itemId(item: HistorySearchQuery2): Long

    fun size(): Int
}
