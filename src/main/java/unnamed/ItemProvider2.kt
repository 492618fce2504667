/*
 * Supplies a span size per position, and int lists built from a callback and an index.
 */
package unnamed

public interface ItemProvider2 {
    public fun getSpanSize(position: Int): Int
    public fun getItems(lambda: Function2<Int, Int, List<Int>>, index: Int): List<Int>
}
