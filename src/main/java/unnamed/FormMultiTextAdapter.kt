package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** itemCallback receives the field's inputId and the index of the text to remove. */
class FormMultiTextAdapter(val itemCallback: (String, Int) -> Unit) :
    DelegateAdapter<TextItem, FormMultiTextAdapter.MultiTextViewHolder>(TextItem::class.java) {
    inner class MultiTextViewHolder(val binding: ItemFormMultiTextItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The casts assume this delegate only receives TextItem items and holders built by
     * createViewHolder.
     */
    override fun bindViewHolder(itemRes: TextItem, viewHolderRes: MultiTextViewHolder, payloadsRes: List<DelegateAdapterItem.Payload>) {
        val item = itemRes
        val holder = viewHolderRes

        /**
         * The text and click listener are reset on every bind, so a recycled holder reports the
         * item it currently shows.
         */
        val binding = holder.binding

        binding.valueTv.text = item.value
        binding.removeBtn.setOnClickListener { itemCallback(item.inputId, item.index) }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the view itself; the binding
        // names the first of removeBtn / valueTv missing from the layout.
        return MultiTextViewHolder(ItemFormMultiTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
