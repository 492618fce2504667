package unnamed

/**
 * Commonly used constant empty arrays
 */
object EmptyArrays {
    /**
     * It has zero length, so one shared instance can be handed out anywhere; no element can ever
     * change.
     */
    val emptyLongs = LongArray(0)

    // Declared after emptyLongs, which its constructor reads.
    private val emptyLongList = LongArrayList(0)
}
