/*
 * Every kind performs the same index read, so only the bounds are checked, and the result is
 * always null.
 */
package unnamed

class ListIndexCheck(val items: List<*>, val kind: Byte) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        when (kind.toInt()) {
            0 -> {
                items[p1]
            }
            1 -> {
                items[p1]
            }
            else -> {
                items[p1]
            }
        }
        return null
    }
}
