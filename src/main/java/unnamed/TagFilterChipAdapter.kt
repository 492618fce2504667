/*
 * Delegate adapter that shows each TagFilterChipView as a Material chip colored by its tag and
 * reports taps. createViewHolder inflates the chip binding. bindViewHolder looks up the tag's
 * color in TagColors, styles the chip and wires the click handler. A selected chip gets a stroke
 * in the text color and full opacity. An unselected chip gets a transparent stroke and half
 * opacity.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import androidx.core.content.ContextCompat
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.chip.Chip

internal class TagFilterChipAdapter(
    /** Receives the tapped chip's tag. */
    private val clickHandler: (UserTag) -> Unit,
) : DelegateAdapter<TagFilterChipView, TagFilterChipAdapter.ChipViewHolder>(
    TagFilterChipView::class.java,
) {

    class ChipViewHolder(
        val binding: ItemTagFilterChipBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        /**
         * Passes attachToRoot as false because RecyclerView attaches item views itself.
         */
        val binding = ItemTagFilterChipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChipViewHolder(binding)
    }

    /**
     * Payloads are ignored, so every bind restyles the whole chip.
     */
    override fun bindViewHolder(item: TagFilterChipView, viewHolder: ChipViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val chip = item
        val holder = viewHolder
        val handler = clickHandler

        holder.binding.chip.apply {
            val colorStyle = TagColors.getTagColor(chip.tag.color)
            val strokeColor = context.getColor(colorStyle.textColorRes)
            text = chip.tag.name
            chipBackgroundColor = ContextCompat.getColorStateList(context, colorStyle.backgroundColorRes)
            setTextColor(strokeColor)
            chipStrokeColor = ContextCompat.getColorStateList(context, if (chip.isSelected) colorStyle.textColorRes else android.R.color.transparent)
            alpha = if (chip.isSelected) 1.0f else 0.5f
            isSelected = chip.isSelected

            // The listener is replaced on each bind, so a recycled holder reports the tag it was
            // last bound to.
            setOnClickListener { handler(chip.tag) }
        }
    }
}
