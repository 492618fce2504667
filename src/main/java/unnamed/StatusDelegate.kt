package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** One review status of the status picker: its icon and name, checked when it is the current one. */
class StatusDelegate(
    private val onStatusSelected: (StatusItem) -> Unit,
) : DelegateAdapter<StatusItem, StatusDelegate.StatusViewHolder>(StatusItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        StatusViewHolder(ItemStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(
        model: StatusItem,
        holder: StatusViewHolder,
        payloads: List<DelegateAdapterItem.Payload>,
    ) = with(holder.binding) {
        statusIconIv.setImageResource(model.status.iconResId())
        statusLabelTv.text = model.status.labelText()
        checkIv.setImageResource(R.drawable.ic_check)
        checkIv.visibility = if (model.isSelected) View.VISIBLE else View.GONE
        root.setOnClickListener { onStatusSelected(model) }
    }

    class StatusViewHolder(val binding: ItemStatusBinding) : RecyclerView.ViewHolder(binding.root)
}
