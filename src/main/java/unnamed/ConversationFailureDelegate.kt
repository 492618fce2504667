/*
 * Renders failure rows in a delegate-based list, registered for ChatItem.FailureItem. It inflates
 * the row and binds the message and an optional action button. A click hands the whole bound item
 * back to the handler given at construction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.ItemConversationFailureBinding

class ConversationFailureDelegate(
    private val actionHandler: (ChatItem.FailureItem) -> Unit,
) : DelegateAdapter<ChatItem.FailureItem, ConversationFailureDelegate.FailureViewHolder>(
    ChatItem.FailureItem::class.java
) {

    override fun createViewHolder(parent: ViewGroup): FailureViewHolder {
        // Inflating with attachToRoot false leaves attaching the row to RecyclerView.
        return FailureViewHolder(ItemConversationFailureBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bindViewHolder(
        model: ChatItem.FailureItem,
        viewHolder: FailureViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        viewHolder.binding.run {
            messageTv.text = model.message

            val action = model.action
            // Both branches set visibility because a recycled holder may still show the button
            // from an earlier item.
            if (action == null) {
                actionBtn.visibility = View.GONE
            } else {
                actionBtn.run {
                    visibility = View.VISIBLE
                    text = action.label
                    // The listener is replaced on each bind, so a recycled button reports the item
                    // now bound rather than an old one.
                    setOnClickListener { actionHandler(model) }
                }
            }
        }
    }

    inner class FailureViewHolder(val binding: ItemConversationFailureBinding) : RecyclerView.ViewHolder(binding.root)

}
