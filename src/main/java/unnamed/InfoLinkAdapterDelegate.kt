/*
 * A delegate adapter that shows InfoLinkView models as clickable RecyclerView rows.
 * createViewHolder inflates InfoLinkItemBinding without attaching it to the parent. bindViewHolder
 * sets the title from a string resource and sends row clicks to onLinkClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class InfoLinkAdapterDelegate(val onLinkClick: (InfoLinkView) -> Unit) :
    DelegateAdapter<InfoLinkView, InfoLinkAdapterDelegate.InfoLinkViewHolder>(InfoLinkView::class.java) {

    /**
     * attachToParent is false because RecyclerView adds the row view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        InfoLinkViewHolder(
            InfoLinkItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    /**
     * payloads are never read, so every bind redraws the whole row.
     */
    override fun bindViewHolder(
        model: InfoLinkView,
        holder: InfoLinkViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        holder.binding.run {
            val item = model
            linkTitleTv.text = linkTitleTv.context.getString(item.titleId)
            // The listener is replaced on each bind, so a recycled holder reports the model it
            // currently shows.
            root.setOnClickListener {
                onLinkClick(item)
            }
        }
    }

    inner class InfoLinkViewHolder(
        val binding: InfoLinkItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
