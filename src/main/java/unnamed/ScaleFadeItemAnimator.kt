package unnamed

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class ScaleFadeItemAnimator : DefaultItemAnimator() {

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val view = holder.itemView
        view.run {
            // Items start at 10% scale and fully transparent, then grow and fade in to full size.
            scaleX = 0.1f
            scaleY = 0.1f
            alpha = 0f
            animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(addDuration)
                .withEndAction { dispatchAddFinished(holder) }
                .start()
        }
        return true
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        val view = holder.itemView
        view.run {
            // Removal mirrors the entry animation, shrinking to 10% while fading out.
            animate()
                .alpha(0f)
                .scaleX(0.1f)
                .scaleY(0.1f)
                .setDuration(removeDuration)
                .withEndAction { dispatchRemoveFinished(holder) }
                .start()
        }
        return true
    }

    override fun runPendingAnimations() {
        // No-op
    }

    override fun endAnimations() {
        // No-op
    }

    override fun endAnimation(holder: RecyclerView.ViewHolder) {
        // The running view animation is cancelled before delegating, so a queued end action does
        // not fire later.
        holder.itemView.animate().cancel()
        super.endAnimation(holder)
    }
}
