package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

/**
 * Delegate for the editor's add-button item. A tap on the card only reports to the listener.
 */
class MultiImageAddAdapter(
    private val listener: OnAddClickAction
) : DelegateAdapter<EditorItem.AddButtonItem, MultiImageAddAdapter.AddImageViewHolder>(EditorItem.AddButtonItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): AddImageViewHolder {
        val view = parent.inflate(R.layout.item_form_multi_image_add)
        return AddImageViewHolder(ItemFormMultiImageAddBinding.bind(view))
    }

    override fun bindViewHolder(item: EditorItem.AddButtonItem, viewHolder: AddImageViewHolder, payloads: List<Any>) {
        // The listener is set on every bind because view holders are recycled. The item carries no
        // data, so payloads are ignored.
        viewHolder.binding.addCard.setOnClickListener { listener.onAddClick() }
    }

    inner class AddImageViewHolder(val binding: ItemFormMultiImageAddBinding) : RecyclerView.ViewHolder(binding.root)
}
