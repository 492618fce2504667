/*
 * Watches camera capture results and completes its result future once an exit condition is met.
 * Results are ignored until release records a first request number. After that, each result at or
 * past that number is checked first against the sensor timestamp limit, then against the frame
 * count limit, then against the predicate, and each of these ends with its own status code. The
 * stop, end and done callbacks complete the future with status 3 and no result. Once the future is
 * done or cancelled, tryAcquire returns true at once.
 */
package unnamed

import android.hardware.camera2.CaptureResult

class SensorTimestampGate(
    private val predicate: (CaptureHolder) -> Boolean,
    private val maxFrameDelay: Int?,
    private val maxTimestampDelta: Long?,
) : ResourceLock {
    @Volatile private var startTime: FrameNumber? = null
    @Volatile private var firstTimestamp: Long? = null
    /**
     * Smallest request number accepted; set by the first release call and read under the same
     * lock.
     */
    private var syncState: RequestNumber? = null
    private val resultFuture = FirstLayoutSignal()

    /**
     * Uses a map of exit conditions as the predicate, with no frame or timestamp limits.
     */
    constructor(exitConditions: Map<*, *>) : this(MapBackedFunction(exitConditions, 29), null, null)

    override fun tryAcquire(requestNumber: Long, result: CaptureHolder): Boolean {
        if (resultFuture.isDone || resultFuture.isCancelled) return true
        synchronized(this) {
            val minFrameNum = syncState
            if (minFrameNum == null || requestNumber < minFrameNum.value) return false
        }

        val timestamp = result.getValue(CaptureResult.SENSOR_TIMESTAMP)
        val frameNumber = result.frameNumber
        // The first non-null timestamp becomes the baseline; a result without a timestamp skips
        // the delta check.
        if (timestamp != null && firstTimestamp == null) {
            firstTimestamp = timestamp
        }
        val ft = firstTimestamp

        // Status 2: the sensor timestamp moved further than allowed from the first one.
        if (maxTimestampDelta != null && ft != null && timestamp != null) {
            // e.g. baseline 1000, limit 100, timestamp 1150 gives 150, which ends the wait with
            // status 2.
            val delta = timestamp - ft
            if (delta > maxTimestampDelta) {
                val captureResult = ResultHolder3(2, result)
                resultFuture.set(captureResult)
                return true
            }
        }

        // The first frame to pass the request check becomes the frame baseline.
        if (startTime == null) {
            startTime = FrameNumber(frameNumber)
        }
        val st = startTime
        // Status 1: more frames passed than allowed since the first one.
        if (st != null) {
            // e.g. start frame 10, limit 5: frame 15 continues, frame 16 ends with status 1.
            val frameDelay = frameNumber - st.value
            if (maxFrameDelay != null && frameDelay > maxFrameDelay) {
                val captureResult = ResultHolder3(1, result)
                resultFuture.set(captureResult)
                return true
            }
        }

        // A false predicate leaves the future open, so later results keep being checked.
        if (!predicate(result)) return false
        val captureResult = ResultHolder3(0, result)
        resultFuture.set(captureResult)
        return true
    }

    override fun markStopped() {
        resultFuture.set(ResultHolder3(3, null))
    }

    override fun markEnded() {
        resultFuture.set(ResultHolder3(3, null))
    }

    override fun markDone() {
        resultFuture.set(ResultHolder3(3, null))
    }

    /**
     * Only the first release is kept; later calls cannot move the starting request number.
     */
    override fun release(requestNumber: Long) {
        synchronized(this) {
            if (syncState == null) {
                syncState = RequestNumber(requestNumber)
            }
        }
    }
}
