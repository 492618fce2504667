/*
 * Adds skip and take, each returning a StringIterable, to StringIterable.
 */
package unnamed

public interface OffsetFlow<T> : StringIterable<T> {
    public fun skip(count: Int): StringIterable<T>

    public fun take(count: Int): StringIterable<T>
}
