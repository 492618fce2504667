/*
 * Forwards ValueUpdateListener events to TransformCallbacks.onTransform, wrapping both Long times
 * in ChangeEvent. A range change passes duration as the end time and its two floats as progress
 * and scale.
 */
package unnamed

class TransformCallbackAdapter(val callback: TransformCallbacks) : ValueUpdateListener {

    override fun onProgressChanged(startTime: Long, endTime: Long, progress: Float, scale: Float) {
        callback.onTransform(ChangeEvent(startTime), progress, ChangeEvent(endTime), scale)
    }

    override fun onRangeChanged(startTime: Float, endTime: Float, duration: Long) {
        // First argument is a packed pair of NaN floats
        onProgressChanged(9205357640488583168L, duration, startTime, endTime)
    }
}
