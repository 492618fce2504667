package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** Draws a picker cell (label, checked when picked); a tap hands the cell to [onCellClick]. */
class CreationCellDelegate(
    private val onCellClick: (CreationCellView) -> Unit,
) : DelegateAdapter<CreationCellView, CreationCellDelegate.ViewHolder>(CreationCellView::class.java) {

    class ViewHolder(val binding: ItemCreationCellBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ItemCreationCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: CreationCellView, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.binding.cellLabelTv.text = model.label
        holder.binding.cellCard.isChecked = model.isSelected
        holder.binding.root.setOnClickListener { onCellClick(model) }
    }
}
