/*
 * Renders a NoCreationsItem in a delegate-based RecyclerView adapter as a view inflated from
 * item_no_creations that shows the item's message. createViewHolder inflates the layout and wraps
 * it in a NoCreationsViewHolder. bindViewHolder casts the holder back to that type, so it must
 * only be given holders this delegate created.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class NoCreationsAdapterDelegate : DelegateAdapter<NoCreationsItem, RecyclerView.ViewHolder>(NoCreationsItem::class.java) {

    inner class NoCreationsViewHolder(val binding: ConstraintBinding) : RecyclerView.ViewHolder(binding.layout)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val binding = ConstraintBinding.bind(
            ObjectFactory.inflateView(parent, R.layout.item_no_creations, parent, false)
        )

        return NoCreationsViewHolder(binding)
    }

    /**
     * Payloads are ignored; each bind rewrites the whole message text.
     */
    override fun bindViewHolder(model: NoCreationsItem, holder: RecyclerView.ViewHolder, payloads: List<Any>) {

        (holder as NoCreationsViewHolder).run {

            binding.textView.text = model.message
        }
    }
}
