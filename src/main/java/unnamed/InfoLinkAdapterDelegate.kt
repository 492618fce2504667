package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

/**
 * Handles only InfoLinkView models. titleId must be a string resource.
 */
class InfoLinkAdapterDelegate(val onLinkClick: (InfoLinkView) -> Unit) :
    DelegateAdapter(InfoLinkView::class.java) {

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        InfoLinkViewHolder(
            InfoLinkItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun bindViewHolder(
        model: Any,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as InfoLinkViewHolder).binding.run {
            val item = model as InfoLinkView
            linkTitleTv.text = linkTitleTv.context.getString(item.titleId)
            // Reset on each bind, so a recycled row reports its current item.
            root.setOnClickListener {
                onLinkClick(item)
            }
        }
    }

    inner class InfoLinkViewHolder(
        val binding: InfoLinkItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
