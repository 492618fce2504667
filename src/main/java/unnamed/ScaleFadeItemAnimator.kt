package unnamed

import androidx.recyclerview.widget.RecyclerView

class ScaleFadeItemAnimator : androidx.recyclerview.widget.h() {

    override fun l(holder: RecyclerView.ViewHolder) {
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
                .setDuration(c)
                .withEndAction { i(holder) }
                .start()
        }
    }

    override fun o(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        view.run {
            // Removal mirrors the entry animation, shrinking to 10% while fading out.
            animate()
                .alpha(0f)
                .scaleX(0.1f)
                .scaleY(0.1f)
                .setDuration(d)
                .withEndAction { k(holder) }
                .start()
        }
    }

    override fun i() {
        // No-op
    }

    override fun k() {
        // No-op
    }

    override fun h(holder: RecyclerView.ViewHolder) {
        // The running view animation is cancelled before delegating, so a queued end action does
        // not fire later.
        holder.itemView.animate().cancel()
        super.h(holder)
    }
}
