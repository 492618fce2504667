package unnamed

/**
 * Every member is a read-only val. Index, length and count are Int, while duration and timestamp
 * are Long.
 */
public interface ItemPosition {
    public val index: Int

    public val length: Int

    public val count: Int

    public val duration: Long

    public val timestamp: Long
}
