/*
 * Renders a DescriptionItem as a RecyclerView row. createViewHolder inflates the item binding, and
 * bindViewHolder fills in the title and description and shows the icon card only when the item has
 * an icon resource.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class StyleInfoDelegateAdapter : DelegateAdapter<DescriptionItem, StyleInfoDelegateAdapter.DescriptionViewHolder>(DescriptionItem::class.java) {

    inner class DescriptionViewHolder(val binding: UseCaseDescriptionItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): DescriptionViewHolder {
        val binding = UseCaseDescriptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DescriptionViewHolder(binding)
    }

    override fun bindViewHolder(model: DescriptionItem, viewHolder: DescriptionViewHolder, payloads: List<Any?>) {
        val binding = viewHolder.binding

        binding.screenTitleTv.text = model.title
        binding.descriptionTv.text = model.description
        // The description view is hidden when the description is empty, so a title-only row shows
        // no blank text line.
        binding.descriptionTv.setGoneIf(model.description.isEmpty())

        val iconRes = model.iconRes
        // A resource id of zero means the item has no icon, so the card is hidden. Otherwise
        // visibility is set back to true, because a recycled holder may still be hidden from an
        // earlier row.
        if (iconRes != 0) {
            binding.iconBg.isVisible = true
            binding.iconIv.setImageResource(iconRes)
            binding.iconIv.imageTintList = ContextColors.stateList(binding.iconIv.context, model.iconTint)
            binding.iconBg.setCardBackgroundColor(binding.iconBg.context.getColor(model.iconBgColor))
        } else {
            binding.iconBg.isVisible = false
        }
    }
}
