package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Delegate for the editor's add-button item. A tap on the card only reports to the listener.
 */
class MultiImageAddAdapter(
    /** Receives the inputId of the field whose add button was tapped. */
    private val listener: (String) -> Unit
) : DelegateAdapter<EditorItem.AddButton, MultiImageAddAdapter.AddImageViewHolder>(EditorItem.AddButton::class.java) {

    override fun createViewHolder(parent: ViewGroup): AddImageViewHolder {
        return AddImageViewHolder(ItemFormMultiImageAddBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bindViewHolder(item: EditorItem.AddButton, viewHolder: AddImageViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        // The listener is set on every bind because view holders are recycled. Payloads are
        // ignored.
        viewHolder.binding.addCard.setOnClickListener { listener(item.inputId) }
    }

    inner class AddImageViewHolder(val binding: ItemFormMultiImageAddBinding) : RecyclerView.ViewHolder(binding.root)
}
