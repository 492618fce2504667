/*
 * Renders TitleItem rows for a delegate-based RecyclerView adapter. createViewHolder inflates
 * ResourceTitleViewBinding into a TitleViewHolder, and bindViewHolder writes the title and routes
 * clicks on it to the holder's onTipClicked.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class TitleViewAdapter : DelegateAdapter<TitleItem, TitleViewAdapter.TitleViewHolder>(TitleItem::class.java) {

    /**
     * Creates our component layout.
     */
    override fun createViewHolder(parent: ViewGroup): TitleViewHolder {
        // Passing parent with attachToParent false gives the row its layout params and leaves
        // attaching the row to RecyclerView.
        val itemBinding = ResourceTitleViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return TitleViewHolder(itemBinding)
    }

    /**
     * Assign an action to each view.
     */
    override fun bindViewHolder(
        model: TitleItem,
        viewHolder: TitleViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        // Payloads are not read, so every bind, partial or full, resets both the text and the
        // listener.
        val itemBinding = viewHolder.binding

        with(itemBinding) {
            titleTv.text = model.title
            titleTv.setOnClickListener {
                viewHolder.onTipClicked()
            }
        }
    }

    /**
     * Holds the binding of a title row.
     */
    inner class TitleViewHolder(
        val binding: ResourceTitleViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        var isExpanded: Boolean = true

        /**
         * Callback when the title is clicked.
         */
        fun onTipClicked() {

        }
    }
}
