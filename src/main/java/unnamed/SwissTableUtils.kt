package unnamed

/**
 * Sizing rules and the shared empty control words of the open-addressing tables (IntKeyHashMap,
 * IntHashSet, ControlByteHashMap). A table's capacity is always 2^n - 1 slots, probed eight at a time.
 */
object SwissTableUtils {
    /**
     * Control words of a table with no slots: a sentinel byte (0xFF) followed by empty bytes (0x80),
     * then a word of sentinels, so a probe stops at once.
     */
    @JvmField
    val EMPTY_CONTROL: LongArray = longArrayOf(-0x7f7f7f7f7f7f7f01L, -1L)

    /** The smallest 2^n - 1 that is at least [n]; 0 for 0. */
    @JvmStatic
    fun normalizeCapacity(n: Int): Int = if (n > 0) -1 ushr Integer.numberOfLeadingZeros(n) else 0

    /** The capacity to grow to when a table of [capacity] slots is full. */
    @JvmStatic
    fun nextCapacity(capacity: Int): Int = if (capacity == 0) 6 else capacity * 2 + 1

    /** How many of [capacity] slots may be filled (7/8 load, or 6 of a single group of 7). */
    @JvmStatic
    fun loadedCapacity(capacity: Int): Int = if (capacity == 7) 6 else capacity - capacity / 8

    /** The slot count whose loaded capacity holds [capacity] entries. */
    @JvmStatic
    fun unloadedCapacity(capacity: Int): Int = if (capacity == 7) 8 else capacity + (capacity - 1) / 7

    @JvmStatic
    fun growthLimit(capacity: Int): Int = loadedCapacity(capacity)

    @JvmStatic
    fun slotCountFor(capacity: Int): Int = normalizeCapacity(capacity)

    @JvmStatic
    fun tableCapacityFor(capacity: Int): Int = unloadedCapacity(capacity)
}
