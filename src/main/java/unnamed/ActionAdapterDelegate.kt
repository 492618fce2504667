package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** Draws an [ActionItem] as a labelled row; a tap runs [onAction]. */
class ActionAdapterDelegate(private val onAction: () -> Unit) :
    DelegateAdapter<ActionItem, ActionAdapterDelegate.ViewHolder>(ActionItem::class.java) {

    class ViewHolder(val binding: ActionItemViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ActionItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: ActionItem, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.binding.actionTitleTv.setText(model.titleRes)
        holder.binding.root.setOnClickListener { onAction() }
    }
}
