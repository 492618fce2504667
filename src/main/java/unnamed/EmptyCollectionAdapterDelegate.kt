package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The row of a collection without resources; its button runs [onBrowse] (back to browsing). */
class EmptyCollectionAdapterDelegate(private val onBrowse: () -> Unit) :
    DelegateAdapter<EmptyCollectionItem, EmptyCollectionAdapterDelegate.ViewHolder>(EmptyCollectionItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(CollectionEmptyViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: EmptyCollectionItem, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        holder.binding.browserButtonTv.setOnClickListener { onBrowse() }
    }

    class ViewHolder(val binding: CollectionEmptyViewBinding) : RecyclerView.ViewHolder(binding.root)
}
