/*
 * Waits for a view to have a size before drawing. Each pre-draw asks the resolver for a size, and
 * the first non-null one removes this listener and resumes the continuation exactly once.
 * Returning true never cancels a frame.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver

internal class SizeAwaitingPreDrawListener(
    private val target: ViewSizeResolver<View>,
    private val observer: ViewTreeObserver,
    private val continuation: ContinuationResumer,
) : ViewTreeObserver.OnPreDrawListener {
    // Ensure resuming the continuation only happens once.
    private var isResumed = false

    override fun onPreDraw(): Boolean {
        val size = target.getSize()
        if (size != null) {
            target.removePreDrawListener(observer, this)

            if (!isResumed) {
                isResumed = true
                continuation.resumeWith(size)
            }
        }
        return true
    }
}
