package unnamed

import android.view.View
import android.view.ViewTreeObserver

/**
 * Removes itself from view.viewTreeObserver, so it must be registered on that same view's
 * observer.
 */
internal class ViewPreDrawListener(
    private val owner: PreDrawGate,
    private val view: View,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Hold back drawing while the gate is pending, then stop listening.
        if (owner.gate.isPending()) return false
        view.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
