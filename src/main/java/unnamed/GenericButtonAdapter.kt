/*
 * Delegate adapter that shows SeeMoreTruncator items as a single tappable button row. It inflates
 * one binding per holder, copies the item's text on bind, and sends every tap to the one listener
 * given at construction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class GenericButtonAdapter(
    val genericButtonListener: () -> Unit
) : DelegateAdapter<SeeMoreTruncator, GenericButtonAdapter.ViewHolder>(SeeMoreTruncator::class.java) {

    override fun createViewHolder(parent: ViewGroup) =
        ViewHolder(
            ItemGenericButtonBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
        )

    override fun bindViewHolder(
        item: SeeMoreTruncator,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        viewHolder.binding.apply {
            textView.text = item.text

            // The listener is not told which item was tapped, so every row fires the same
            // callback, and each rebind replaces the earlier click listener.
            root.setOnClickListener {
                genericButtonListener()
            }
        }
    }

    inner class ViewHolder(
        val binding: ItemGenericButtonBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
