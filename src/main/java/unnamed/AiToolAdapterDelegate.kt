/*
 * Turns ToolIdEntry items into list rows for a delegate-based RecyclerView adapter.
 * createViewHolder inflates the row and keeps the parent's context for later resource lookups.
 * bindViewHolder fills in the title and description and sends row clicks to the listener. It then
 * looks up ToolMetadata by item id to set the icon image and both tints.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class AiToolAdapterDelegate(
    val listener: AiToolListener
) : DelegateAdapter<ToolIdEntry, AiToolAdapterDelegate.AiToolViewHolder>(ToolIdEntry::class.java) {

    override fun createViewHolder(parent: ViewGroup): AiToolViewHolder {
        return AiToolViewHolder(
            binding = AiToolBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            context = parent.context
        )
    }

    override fun bindViewHolder(
        item: ToolIdEntry,
        holder: AiToolViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        with(holder.binding) {
            // A title naming a string resource is shown from that resource, otherwise as is
            val titleRes = with(Preconditions2) { holder.context.stringIdentifier(item.title) }
            // A result of -1 means no string resource was found for the title.
            if (titleRes > 0) {
                titleTv.setText(titleRes)
            } else {
                titleTv.text = item.title
            }
            // Setting an empty string when the description is null overwrites any text left from
            // the previous item bound to this recycled view.
            descriptionTv.text = item.description ?: ""
            // The click listener is set again on each bind, so a recycled row reports the item it
            // currently shows.
            root.setOnClickListener { listener.onClick(item) }

            val toolMetadata = ToolMetadata.create(item.id)
            iconIv.setImageResource(toolMetadata.iconRes)
            iconIv.imageTintList = ColorStateList.valueOf(
                holder.context.getColor(toolMetadata.iconTintRes)
            )
            iconBg.backgroundTintList = ColorStateList.valueOf(
                holder.context.getColor(toolMetadata.backgroundRes)
            )
        }
    }

    inner class AiToolViewHolder(
        val binding: AiToolBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root)
}
