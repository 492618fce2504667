package unnamed

import android.view.MotionEvent

/**
 * Interface that turns a MotionEvent plus a MotionTarget.State into a ConvertedMotionEvent.
 */
internal interface MotionEventConverter {
    fun convert(event: MotionEvent, result: MotionTarget.State): ConvertedMotionEvent
}
