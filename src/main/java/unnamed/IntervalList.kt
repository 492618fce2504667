/*
 * Maps a global item index to the interval containing it and asks that interval for a key at the
 * local offset. Intervals without a key function, or whose function returns null, fall back to an
 * index-based item.
 */
package unnamed

abstract class IntervalList<Interval : IntervalList.IntervalContent> {
    abstract fun getIntervals(): StatusLine<Interval>

    interface IntervalContent {
        val key: ((index: Int) -> Any)? get() = null

        // The default type function returns null for every index.
        val type: (index: Int) -> Any? get() = DefaultIntervalType

        object DefaultIntervalType : (Int) -> Any? {
            override fun invoke(index: Int): Any? = null
        }
    }

    fun getItem(index: Int): Any {
        val interval = getIntervals().segmentAt(index)
        // Interval keys take local offsets; with startIndex 10, index 13 maps to 3.
        val localIntervalIndex = index - interval.startIndex
        val key = interval.sizeSource.key?.invoke(localIntervalIndex)
        // Without a user key, fall back to one built from the absolute index.
        return key ?: Item(index)
    }
}
