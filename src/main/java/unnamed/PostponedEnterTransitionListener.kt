/*
 * One-shot pre-draw hook: on the first draw pass it unregisters itself, starts the fragment's
 * postponed enter transition and lets that frame draw.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver

internal class PostponedEnterTransitionListener(
    private val view: View,
    private val fragment: IconDetailFragment
) : ViewTreeObserver.OnPreDrawListener {

    @Override
    override fun onPreDraw(): Boolean {
        view.viewTreeObserver.removeOnPreDrawListener(this)
        fragment.startPostponedEnterTransition()
        return true
    }
}
