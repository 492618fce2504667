package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/** Option groups of the voice filters sheet: one chip per option, the selected one checked. */
class OptionGroupDelegate(
    private val onClick: (VoiceFilterItem.OptionGroup, VoiceFilterItem.OptionGroup.Option) -> Unit,
) : DelegateAdapter<VoiceFilterItem.OptionGroup, OptionGroupDelegate.GroupViewHolder>(VoiceFilterItem.OptionGroup::class.java) {

    class GroupViewHolder(val chipGroup: ChipGroup) : RecyclerView.ViewHolder(chipGroup)

    override fun createViewHolder(parent: ViewGroup): GroupViewHolder =
        GroupViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_voice_filter_option_group, parent, false) as ChipGroup)

    override fun bindViewHolder(
        model: VoiceFilterItem.OptionGroup,
        holder: GroupViewHolder,
        payloads: List<DelegateAdapterItem.Payload>,
    ) {
        // The chips are rebuilt on each bind, since the sheet resubmits the whole list on every change.
        val group = holder.chipGroup
        group.removeAllViews()
        val inflater = LayoutInflater.from(group.context)
        for (option in model.options) {
            val chip = inflater.inflate(R.layout.item_voice_filter_chip, group, false) as Chip
            chip.setText(option.labelRes)
            chip.isCheckable = true
            chip.isChecked = option.isSelected
            option.iconRes?.let { chip.setChipIconResource(it) }
            chip.isChipIconVisible = option.iconRes != null
            chip.setOnClickListener { onClick(model, option) }
            group.addView(chip)
        }
    }
}
