/*
 * Orders ItemScrollEntry objects by the int that mapper gives for each key. Direction 0 sorts
 * ascending; any other value swaps the operands to sort descending.
 */
package unnamed

class KeyComparator(
    private val mapper: IntMapper,
    private val direction: Byte // 0 = ascendente, cualquier otro = descendente
) : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int {
        return when (direction.toInt()) {
            0 -> compareNullable(mapper.mapToInt((a as ItemScrollEntry).key), mapper.mapToInt((b as ItemScrollEntry).key))
            else -> compareNullable(mapper.mapToInt((b as ItemScrollEntry).key), mapper.mapToInt((a as ItemScrollEntry).key))
        }
    }
}
