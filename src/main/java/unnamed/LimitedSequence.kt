/*
 * Limits a StringIterable to at most count elements and rejects a negative count at construction.
 * skip and take return narrower views instead of copying, and the iterator stops at count or when
 * the source runs out, whichever comes first.
 */
package unnamed

internal class LimitedSequence<T>(
    private val source: StringIterable<T>,
    count: Int,
) : StringIterable<T>, OffsetFlow<T> {

    private val count: Int = count

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun skip(n: Int): StringIterable<T> {
        return when {
            n >= count -> EmptyFlow
            else -> OffsetSequence(source, n, count)
        }
    }

    override fun take(n: Int): StringIterable<T> {
        // With count 3, take(5) returns this, while take(2) wraps the same source with count 2.
        return if (n >= count) this else LimitedSequence(source, n)
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var remaining: Int = count.toInt()
        val delegate = source.iterator()

        override fun hasNext(): Boolean {
            return remaining > 0 && delegate.hasNext()
        }

        override fun next(): T {
            when (remaining) {
                0 -> throwNoSuchElement()
                else -> remaining--
            }

            return delegate.next()
        }

    }
}
