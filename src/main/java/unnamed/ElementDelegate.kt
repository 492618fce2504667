package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.chip.Chip

/**
 * One shot of a multi-shot video as a chip: a tap selects the shot, the close icon (shown when
 * the shot may be removed) removes it. Both callbacks get the shot id.
 */
class ElementDelegate(
    private val onSelect: (String) -> Unit,
    private val onRemove: (String) -> Unit
) : DelegateAdapter<ShotChipItem, ElementDelegate.ViewHolder>(ShotChipItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(Chip(parent.context).apply { isCheckable = true })

    override fun bindViewHolder(
        model: ShotChipItem,
        holder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        val chip = holder.chip
        chip.text = model.label
        chip.isChecked = model.isActive
        chip.isCloseIconVisible = model.showRemove
        chip.setOnClickListener {
            if (model.isActive) chip.isChecked = true
            onSelect(model.shotId)
        }
        chip.setOnCloseIconClickListener { onRemove(model.shotId) }
    }

    class ViewHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)
}
