package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.chip.Chip

class TagFilterChipAdapter(
    private val clickHandler: ClickListener4,
) : DelegateAdapter(
    TagFilterChip::class.java,
) {

    class ChipViewHolder(
        val binding: ItemTagFilterChipBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * The layout's root must be a Chip, otherwise the cast throws.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tag_filter_chip, parent, false) as Chip
        val binding = ItemTagFilterChipBinding(view, view)
        return ChipViewHolder(binding)
    }

    override fun bindViewHolder(item: Any, viewHolder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        val chip = item as TagFilterChip
        val holder = viewHolder as ChipViewHolder
        // Held in a local so the click lambda captures this handler.
        val handler = clickHandler

        holder.binding.chip.apply {
            val colorStyle = TagColors.getTagColor(chip.tag.color)
            val strokeColor = context.getColor(colorStyle.textColorRes)
            text = chip.tag.name
            chipBackgroundColor = ContextColors.getColorStateList(context, colorStyle.backgroundColorRes)
            setTextColor(strokeColor)
            // A selected chip gets a stroke in its text color; an unselected one gets a
            // transparent stroke and half opacity.
            chipStrokeColor = ContextColors.getColorStateList(context, if (chip.isSelected) colorStyle.textColorRes else android.R.color.transparent)
            alpha = if (chip.isSelected) 1.0f else 0.5f
            isSelected = chip.isSelected

            // Set on every bind so a recycled holder never reports a click for its previous item.
            setOnClickListener { handler.onClick(chip) }
        }
    }
}
