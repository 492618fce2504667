/*
 * Replaces the default add and remove animations with a scale-and-fade. Moves and changes are left
 * to DefaultItemAnimator. Two sets track holders whose add or remove has not yet been dispatched
 * as finished, so endAnimation and endAnimations can finish them early.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class ScaleFadeItemAnimator : DefaultItemAnimator() {

    /**
     * A holder is taken out of its set before dispatch, so each add or remove is dispatched only
     * once.
     */
    private val runningAdds = mutableSetOf<RecyclerView.ViewHolder>()
    private val runningRemoves = mutableSetOf<RecyclerView.ViewHolder>()

    private fun resetView(view: View) {
        view.alpha = 1f
        view.scaleX = 1f
        view.scaleY = 1f
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val view = holder.itemView
        runningAdds.add(holder)
        view.run {
            // Added items grow from 10% scale and full transparency to their normal size.
            scaleX = 0.1f
            scaleY = 0.1f
            alpha = 0f
            animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(addDuration)
                .withEndAction { runningAdds.remove(holder); dispatchAddFinished(holder) }
                .start()
        }
        return true
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        val view = holder.itemView
        runningRemoves.add(holder)
        view.run {
            animate()
                .alpha(0f)
                .scaleX(0.1f)
                .scaleY(0.1f)
                .setDuration(removeDuration)
                .withEndAction {
                    runningRemoves.remove(holder)
                    // Resets the view so a recycled view does not come back shrunk and invisible.
                    resetView(view)
                    dispatchRemoveFinished(holder)
                }
                .start()
        }
        return true
    }

    override fun runPendingAnimations() {
        super.runPendingAnimations()
    }

    override fun endAnimations() {
        (runningAdds + runningRemoves).forEach { endAnimation(it) }
        super.endAnimations()
    }

    override fun endAnimation(holder: RecyclerView.ViewHolder) {
        // A cancelled animation skips withEndAction, so the reset and dispatch are done here
        // instead.
        holder.itemView.animate().cancel()
        if (runningAdds.remove(holder)) {
            resetView(holder.itemView)
            dispatchAddFinished(holder)
        }
        if (runningRemoves.remove(holder)) {
            resetView(holder.itemView)
            dispatchRemoveFinished(holder)
        }
        super.endAnimation(holder)
    }
}
