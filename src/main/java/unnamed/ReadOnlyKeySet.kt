/*
 * A read-only view of a control-byte hash map's keys: size, emptiness and membership go to the
 * map, and iteration walks the packed 8-slot control words, yielding the keys of full slots.
 */
package unnamed

class ReadOnlyKeySet<K, V>(
    private val map: ControlHashMapBase<K, V>
) : Set<K> {
    override val size: Int get() = map.size
    override fun contains(element: K): Boolean = map.containsKey(element)
    override fun containsAll(elements: Collection<K>): Boolean =
        elements.all { map.containsKey(it) }
    override fun isEmpty(): Boolean = map.isEmpty()

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<K> = iterator keys@{
        val keyStorage = map.keyStorage
        val state = map.control
        val lastIndex = state.size - 2
        for (index in 0..lastIndex) {
            var group = state[index]
            // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080: groups without any full slot are skipped
            if ((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // 8 for each group before lastIndex (a negative difference inverts to a
                // non-negative value, which shifts to 0); 7 at lastIndex, where inv of 0 is -1,
                // which shifts to 1.
                val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                for (offset in 0 until slotCount) {
                    // a control byte below 0x80 marks a full slot
                    if ((group and 0xffL) < 0x80L) {
                        // Slot position is group times 8 plus offset, e.g. group 2, offset 3 gives
                        // 19.
                        yield(keyStorage[(index shl 3) + offset] as K)
                    }
                    group = group shr 8
                }
                if (slotCount != 8) return@keys
            }
        }
    }
}
