/*
 * Adds paging to CompositeAdapter: binding the final item asks pageListener for the next page, and
 * new data goes ahead of the existing items. currentPage and lastRequestedPosition persist across
 * binds.
 */
package unnamed

import android.util.SparseArray
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class PaginatedCompositeAdapter(factories: SparseArray<DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>>) : CompositeAdapter(factories) {

    val loadThreshold: Byte = 30
    var currentPage = 1
    var lastRequestedPosition = -1
    var pageListener: PageListener? = null

    override fun addDataToList(dataList: List<DelegateAdapterItem>?) {
        // Empty placeholders are dropped and the incoming items go first. For example, current [A,
        // Empty] plus new [B] becomes [B, A], and a null dataList adds nothing.
        val items = currentList.filterNot { it is EmptyDelegateItem }
        submitList((dataList ?: emptyList()) + items)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val count = itemCount
        // Request the next page once the last item gets bound.
        val listener = pageListener
        if (listener != null && count - 1 == position && this.loadThreshold > 1) {
            // Checking the position stops repeat binds of the same last item from requesting
            // again. Because currentPage starts at 1 and is pre-incremented, the first request
            // asks for page 2.
            if (lastRequestedPosition != position) {
                lastRequestedPosition = position
                listener.onPageRequested(++currentPage)
            }
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    /** Told the next page number when the last item is bound. */
    fun interface PageListener {
        fun onPageRequested(page: Int)
    }

    companion object {
        @JvmStatic
        fun removeErrorItems(adapter: PaginatedCompositeAdapter) {
            // Resubmits the current list without error items, with no commit callback.
            val items = adapter.currentList.filterNot { it is GenericErrorViewItem }
            adapter.submitList(items, null)
        }
    }
}
