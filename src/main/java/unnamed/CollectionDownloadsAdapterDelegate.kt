package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The stats row above a collection's resources: how many resources it holds, across the grid. */
class CollectionDownloadsAdapterDelegate :
    DelegateAdapter<CollectionDownloadsItem, CollectionDownloadsAdapterDelegate.ViewHolder>(CollectionDownloadsItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val padding = parent.resources.getDimensionPixelSize(R.dimen.margin_regular)
        val text = TextView(parent.context).apply {
            layoutParams = StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { isFullSpan = true }
            setPadding(padding, padding, padding, 0)
            setTextAppearance(R.style.TextAppearance_Freepik_Caption_Medium)
        }
        return ViewHolder(text)
    }

    override fun bindViewHolder(model: CollectionDownloadsItem, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.text.text = holder.text.resources.getQuantityString(R.plurals.resources_count, model.totalDownloads, model.totalDownloads)
    }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
