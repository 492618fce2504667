/*
 * Disposes a compose view's composition when it is detached from the window, unless some ancestor
 * view carries a true pooling-container tag; attaching does nothing.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import com.daltarel.freepik.R

/** Disposes the composition on detach unless an ancestor is marked as a pooling container. */
internal class DisposeOnDetachListener(private val src: AbstractComposeView) :
    View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        val parents = generateSequence(src.parent) { it.parent }
        for (parent in parents) {
            // Parents that are not Views are skipped, and a missing or non-Boolean tag counts as
            // false.
            val poolingParent = parent as? View ?: continue
            val hasPooling =
                poolingParent.getTag(R.id.is_pooling_container_tag) as? Boolean ?: false
            if (hasPooling) {
                return
            }
        }
        src.disposeComposition()
    }
}
