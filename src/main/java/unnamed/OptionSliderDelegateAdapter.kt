package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.chip.Chip

/** One choice of a grouped option (e.g. a stability level) as a chip in a horizontal list. */
class OptionSliderDelegateAdapter(
    private val onItemClick: (GeneratorOptionView) -> Unit,
) : DelegateAdapter<GeneratorOptionView, OptionSliderDelegateAdapter.ChipViewHolder>(GeneratorOptionView::class.java) {

    class ChipViewHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ChipViewHolder(Chip(parent.context).apply { isCheckable = true })

    override fun bindViewHolder(
        model: GeneratorOptionView,
        holder: ChipViewHolder,
        payloads: List<DelegateAdapterItem.Payload>,
    ) {
        holder.chip.text = model.title
        holder.chip.isChecked = model.isSelected
        holder.chip.isEnabled = !model.isDisabled
        holder.chip.setOnClickListener { onItemClick(model) }
    }
}
