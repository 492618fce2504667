/*
 * Supplies the RecyclerView row shown for EmptyDelegateItem entries while a next page loads.
 * createViewHolder inflates the loading layout and fails fast if the progress view is absent.
 * bindViewHolder ignores the item and only changes layout params, so the row spans the full width
 * of a staggered grid.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class LoadingItemDelegateAdapter :
    DelegateAdapter<EmptyDelegateItem, LoadingItemDelegateAdapter.LoadingViewHolder>(EmptyDelegateItem::class.java) {

    override fun bindViewHolder(item: EmptyDelegateItem, holder: LoadingViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        // Check if we're in a StaggeredGridLayoutManager context
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            // Set full span for staggered grid
            layoutParams.isFullSpan = true
            // Reassigning the params makes the view request a new layout, so the full-span change
            // takes effect. Under other layout managers the params are left untouched.
            holder.itemView.layoutParams = layoutParams
        }
    }

    override fun createViewHolder(parent: ViewGroup): LoadingViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.loading_next_page_item, parent, false)
        // The inflated layout must contain the progress indicator
        if (ViewLookup.findChildViewById<ProgressBar>(R.id.loadingView, view) != null) {
            // The layout's root must be a ConstraintLayout, otherwise this cast throws.
            return LoadingViewHolder(view as ConstraintLayout)
        }
        // The message names the missing id by its resource name, so a broken layout is easy to
        // spot.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(R.id.loadingView)
        )
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
