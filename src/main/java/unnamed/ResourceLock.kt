package unnamed

import androidx.camera.camera2.pipe.FrameMetadata

// The holder is the camera pipe's frame metadata (the library's FrameMetadata); cancel() came
// from the obfuscated cancellable base type.
public interface ResourceLock {
    /**
     * Success is reported as a Boolean. Release goes by a Long id, not by holder.
     */
    public fun tryAcquire(timeoutMs: Long, holder: FrameMetadata): Boolean
    public fun release(id: Long)
    public fun cancel()
}
