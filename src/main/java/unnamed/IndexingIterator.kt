/*
 * Wraps an iterator so each element comes paired with its zero-based position, throwing
 * ArithmeticException once the Int counter overflows past Int.MAX_VALUE.
 */
package unnamed

public class IndexedValueIterator<out T>(iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    public var index = 0
    public val iterator: Iterator<T> = iterator

    public override fun hasNext(): Boolean = iterator.hasNext()

    public override fun next(): IndexedValue<T> {
        val current = index
        index = current + 1
        if (current < 0) {
            throw ArithmeticException("Index overflow has happened.")
        }
        return IndexedValue(current, iterator.next())
    }
}
