/*
 * Holds a level, a timestamp in nanoseconds and a context, and returns each unchanged from the
 * LogRecord2 getters.
 */
package unnamed

public class LogRecordImpl(
    @JvmField val level: Resource,
    @JvmField val timestampNanos: Long,
    @JvmField val context: Attributes2,
) : LogRecord2() {
    override fun getTimestampNanos(): Long = timestampNanos

    override fun getLevel(): Resource = level

    override fun getContext(): InputStreamProvider = context
}
