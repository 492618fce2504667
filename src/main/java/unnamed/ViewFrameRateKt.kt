/*
 * Passes a requested frame rate straight through to the given View.
 */
package unnamed

import android.view.View

fun setFrameRate(view: View, frameRate: Float) {
    view.setRequestedFrameRate(frameRate)
}
