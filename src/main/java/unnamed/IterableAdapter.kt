/*
 * Exposes any Iterable as a StringIterable by handing out the Iterable's own iterator.
 */
package unnamed

class IterableAdapter(@JvmField val items: Iterable<*>) : StringIterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        return items.iterator()
    }
}
