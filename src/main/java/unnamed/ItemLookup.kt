/*
 * Reads the list at the index, throwing on a bad index, and always returns null.
 */
package unnamed

class ItemLookup(val items: ArrayList<*>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
