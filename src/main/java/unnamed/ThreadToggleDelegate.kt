/*
 * Renders a comment thread's show-replies or hide-replies toggle inside a delegate-based
 * RecyclerView adapter. createViewHolder inflates the row binding and stores the parent's context
 * in the holder. bindViewHolder then picks the label from the item's expanded state and reply
 * count, and routes clicks to the binder lambda with the bound item.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.ItemThreadToggleBinding

class ThreadToggleDelegate(
    val binder: (ThreadToggleItem) -> Unit
) : DelegateAdapter<ThreadToggleItem, ThreadToggleDelegate.ThreadToggleViewHolder>(ThreadToggleItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): ThreadToggleViewHolder {
        // Inflates with attachToRoot false, since RecyclerView attaches the row itself.
        return ThreadToggleViewHolder(
            binding = ItemThreadToggleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            context = parent.context
        )
    }

    override fun bindViewHolder(
        model: ThreadToggleItem,
        viewHolder: ThreadToggleViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        // Payloads are ignored, and every bind rewrites both the text and the listener in full.
        val binding = viewHolder.binding

        binding.threadToggleTv.text =
            if (model.repliesExpanded) {
                // Here replyCount only selects the plural form, and no format arguments are
                // passed.
                viewHolder.context.resources.getQuantityString(
                    R.plurals.comments_hide_replies,
                    model.replyCount
                )
            } else {
                // replyCount serves as both the quantity and the format argument, so a count of 3
                // selects the plural form for three and is inserted into the text.
                viewHolder.context.resources.getQuantityString(
                    R.plurals.comments_show_replies,
                    model.replyCount,
                    model.replyCount
                )
            }

        // The listener is replaced on each bind so that a recycled row reports the item it now
        // shows, not one bound earlier.
        binding.threadToggleTv.setOnClickListener { binder(model) }
    }

    inner class ThreadToggleViewHolder(val binding: ItemThreadToggleBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root)
}
