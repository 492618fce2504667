package unnamed

/**
 * Commonly used constant empty arrays
 */
object EmptyArrays {
    private val emptyLongList = ResizableLongArray(0)
    /**
     * It has zero length, so one shared instance can be handed out anywhere; no element can ever
     * change.
     */
    val emptyLongs = LongArray(0)
}
