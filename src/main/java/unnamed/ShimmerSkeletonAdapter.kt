/*
 * Renders PlaceholderAdapterItem entries as shimmer skeleton rows inside a delegate-based list
 * adapter. Binding does nothing, so every row shows the same static layout.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class ShimmerSkeletonAdapter(
    itemClass: Class<PlaceholderAdapterItem>
): DelegateAdapter<PlaceholderAdapterItem, ShimmerSkeletonAdapter.SkeletonViewHolder>(
    itemClass
) {
    override fun bindViewHolder(
        item: PlaceholderAdapterItem,
        holder: SkeletonViewHolder,
        payloads: List<Any>
    ) {
        // Nessun binding specifico richiesto per la skeleton
    }

    /**
     * Inflates collection_skeleton_item without attaching it to parent and throws when inflation
     * yields null; the root must be a ShimmerFrameLayout, or the cast fails.
     */
    override fun createViewHolder(parent: ViewGroup): SkeletonViewHolder {
        val rootView = inflateView(
            parent,
            R.layout.collection_skeleton_item,
            parent,
            attachToRoot = false
        ) ?: throw NullPointerException("rootView")
        return SkeletonViewHolder(rootView as ShimmerFrameLayout)
    }

    /**
     * Keeps only the root view and holds no references to child views.
     */
    inner class SkeletonViewHolder(
        rootView: View
    ) : RecyclerView.ViewHolder(rootView) {

    }
}
