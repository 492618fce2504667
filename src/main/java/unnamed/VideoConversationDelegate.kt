/*
 * Renders VideoConversationItem rows for a delegate-based RecyclerView adapter. createViewHolder
 * inflates the row, resolves its three child views into a binding and throws if any of them is
 * missing. bindViewHolder fills in the texts from the item and forwards card taps and delete taps
 * to the two callbacks.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.card.MaterialCardView

class VideoConversationDelegate(
    val cardCallback: CardClickCallback,
    val deleteCallback: DeleteClickCallback,
) : DelegateAdapter<Any, RecyclerView.ViewHolder>(VideoConversationItem::class.java) {



    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        // Any other item or holder type throws ClassCastException. Payloads are ignored, so each
        // bind rewrites both texts and both listeners, and a recycled row always calls back with
        // its current item.
        val conv = item as VideoConversationItem
        val vh = holder as VideoViewHolder
        val b = vh.binding

        (b.conversationTime as TextView).text = conv.time
        (b.conversationTitle as TextView).text = conv.title
        (b.root as View).setOnClickListener { cardCallback.cardClickListener(conv) }
        (b.deleteBtn as ImageView).setOnClickListener { deleteCallback.deleteBtnListener(conv) }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_video_conversation,
            parent,
            false
        )
        // The layout root must be a MaterialCardView; it becomes the holder's item view through
        // the binding.
        val card = view as MaterialCardView
        // Remember which view is being looked up for the error message
        var missingId = R.id.conversationTime
        val timeView = ViewBindingUtils.findChildViewById(R.id.conversationTime, view) as TextView?
        if (timeView != null) {
            missingId = R.id.conversationTitle
            val titleView = ViewBindingUtils.findChildViewById(R.id.conversationTitle, view) as TextView?
            if (titleView != null) {
                missingId = R.id.deleteBtn
                val deleteView = ViewBindingUtils.findChildViewById(R.id.deleteBtn, view) as ImageView?
                if (deleteView != null) {
                    val binding = ItemVideoConversationBinding(card, timeView, titleView, deleteView)
                    return VideoViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    inner class VideoViewHolder(val binding: ItemVideoConversationBinding) :
        RecyclerView.ViewHolder(binding.root as MaterialCardView)
}
