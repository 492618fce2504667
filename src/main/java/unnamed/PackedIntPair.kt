/*
 * Packs two Ints into one Long, with first in the high 32 bits and second in the low 32.
 * Arithmetic unpacks both halves, combines them as Ints and repacks the results.
 */
package unnamed

@JvmInline
value class PackedIntPair(
    val packed: Long,
) {
    val first: Int get() = (packed shr 32).toInt()

    /**
     * toInt keeps only the low 32 bits, so a negative second value comes back with its sign.
     */
    val second: Int get() = packed.toInt()

    operator fun minus(other: PackedIntPair): PackedIntPair =
        PackedIntPair(create(first - other.first, second - other.second))

    operator fun plus(other: PackedIntPair): PackedIntPair =
        PackedIntPair(create(first + other.first, second + other.second))

    override fun toString(): String =
        "($first, $second)"

    companion object {
        /**
         * Masking component2 stops its sign bits from overwriting the high half: create(1, -1)
         * gives 0x00000001FFFFFFFF.
         */
        fun create(
            component1: Int,
            component2: Int,
        ): Long =
            (component1.toLong() shl 32) or (component2.toLong() and 0xFFFFFFFFL)

        // A set bit in [default] keeps the matching half of [packed] (1: first, 2: second).
        fun copy(
            first: Int,
            second: Int,
            default: Int,
            packed: Long,
        ): Long {
            val keepFirst = default and 1 != 0
            val keepSecond = default and 2 != 0
            return create(
                if (keepFirst) (packed shr 32).toInt() else first,
                if (keepSecond) packed.toInt() else second,
            )
        }
    }
}
