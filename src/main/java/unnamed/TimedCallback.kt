/*
 * Timing listener that receives tick times and per-frame timing data.
 */
package unnamed

interface TimedCallback : TimingListener {
    fun onTick(nextTime: Long)
    fun onFrame(timeMs: Long, timings: FrameData): Boolean
}
