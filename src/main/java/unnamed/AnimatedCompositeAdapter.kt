package unnamed

import android.util.SparseArray
import android.util.TypedValue
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Each item fades and slides in only the first time it is attached; later attaches show it at
 * rest.
 */
class AnimatedCompositeAdapter(
    delegates: SparseArray<DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>>
) : CompositeAdapter(delegates) {

    private val animatedIds = mutableSetOf<Any>()
    // The restored name (EnterInterpolator) is declared nowhere; the tree keeps only the lookup-table
    // base of androidx.interpolator, and the app animates its other list items with FastOutSlowIn.
    private val fadeInterpolator = FastOutSlowInInterpolator()

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val v = holder.itemView
        val item = getItemAtPosition(holder.bindingAdapterPosition)
        val chatItem = item as? ChatItem

        // Video results entering from the composer are shown at their final state
        if (chatItem is ChatItem.VideoResultItem && chatItem.enterFromComposer) {
            animatedIds.add(chatItem.id())
            v.alpha = 1f
            v.translationY = 0f
            return
        }

        // Set.add returns true only for an unseen id, so each item animates once for the life of
        // this adapter.
        if (chatItem != null && animatedIds.add(chatItem.itemId)) {
            v.alpha = 0f
            // Start 24dp below the final spot, e.g. 48px at density 2.0.
            v.translationY = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24f, v.resources.displayMetrics
            )
            v.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(300)
                .setInterpolator(fadeInterpolator)
                .withEndAction {
                    // Pins the final state even if the animation ends early.
                    v.alpha = 1f
                    v.translationY = 0f
                }
                .start()
        } else {
            // Recycled views may still carry alpha 0 or an offset from an earlier bind.
            v.alpha = 1f
            v.translationY = 0f
        }
    }
}
