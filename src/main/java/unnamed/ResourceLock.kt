package unnamed

public interface ResourceLock : li5.a {
    /**
     * Success is reported as a Boolean. Release goes by a Long id, not by holder.
     */
    public fun tryAcquire(timeoutMs: Long, holder: CaptureHolder): Boolean
    public fun release(id: Long)
}
