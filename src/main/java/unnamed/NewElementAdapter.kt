/*
 * Renders the "new element" button for NewProductButtonItem entries in a delegate list.
 * createViewHolder inflates the layout without attaching it, leaving that to the RecyclerView.
 * bindViewHolder ignores the item and payloads and only sets a click handler that asks the host's
 * commandSource to show the new product flow.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class NewElementAdapter(
    private val host: LambdaDispatcher
) : DelegateAdapter<NewProductButtonItem, NewElementAdapter.NewElementViewHolder>(
    NewProductButtonItem::class.java
) {
    override fun bindViewHolder(
        item: NewProductButtonItem,
        holder: NewElementViewHolder,
        payloads: MutableList<Any>
    ) {
        // Setting the listener again on each rebind replaces the old one, so each view keeps a
        // single handler.
        holder.binding.root.setOnClickListener {
            host.commandSource.showNewProductFlow()
        }
    }

    override fun createViewHolder(parent: ViewGroup): NewElementViewHolder {

        return NewElementViewHolder(
            ItemNewElementBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class NewElementViewHolder(
        val binding: ItemNewElementBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
