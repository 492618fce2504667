/*
 * On every draw, runs the given action immediately, then hands a fresh Runnable that calls the
 * tracker to a FrameScheduler built from promptUpdater and clock.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver

class ViewDrawListener(
    val view: View,
    promptUpdater: ChipsHolder,
    clock: TimeSource,
    val onDrawAction: TaggedLambda2,
    val tracker: DrawTracker
): ViewTreeObserver.OnDrawListener {

    val frameScheduler = FrameScheduler(
        promptUpdater,
        clock
    )

    override fun onDraw() {
        onDrawAction.invoke()
        val task = Runnable { tracker.invoke() }
        frameScheduler.schedule(task)
    }

}
