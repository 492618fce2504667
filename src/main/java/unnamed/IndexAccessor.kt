/*
 * Reads element i from the source, which is read as enum entries when kind is 0 and as an
 * ArrayList otherwise; the value read is discarded.
 */
package unnamed

import java.util.ArrayList
import kotlin.enums.EnumEntries

class IndexAccessor(
    private val kind: Byte,
    private val source: Any,
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        when (kind.toInt()) {
            0 -> {
                // If source is not of the type that kind selects, this cast throws
                // ClassCastException.
                val entries = source as EnumEntries<*>
                entries.get(i)
            }
            else -> {
                val list = source as ArrayList<*>
                list.get(i)
            }
        }
    }
}
