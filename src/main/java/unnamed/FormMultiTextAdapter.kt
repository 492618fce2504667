package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class FormMultiTextAdapter(val itemCallback: RemoveClickHandler) : DelegateAdapter(TextItem::class.java) {
    inner class MultiTextViewHolder(val binding: GoPremiumBinding) : RecyclerView.ViewHolder(binding.rootLayout as ConstraintLayout)

    /**
     * The casts assume this delegate only receives TextItem items and holders built by
     * createViewHolder.
     */
    override fun bindViewHolder(itemRes: Any, viewHolderRes: RecyclerView.ViewHolder, payloadsRes: List<*>) {
        val item = itemRes as TextItem
        val holder = viewHolderRes as MultiTextViewHolder

        /**
         * The text and click listener are reset on every bind, so a recycled holder reports the
         * item it currently shows.
         */
        val binding = holder.binding

        (binding.valueTv as TextView).text = item.value
        (binding.removeBtn as ImageView).setOnClickListener { itemCallback.onClickRemove(this@FormMultiTextAdapter, item) }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the view itself.
        val view = layoutInflater.inflate(R.layout.item_form_multi_text_item, parent, false)

        // Tracks which child is being looked up, for the error message
        var missingId = R.id.removeBtn
        val removeBtn = BindingUtils.findChildViewById(R.id.removeBtn, view) as ImageView?
        if (removeBtn != null) {
            // Advanced only after removeBtn is found, so the message names the first missing view.
            missingId = R.id.valueTv
            val valueTv = BindingUtils.findChildViewById(R.id.valueTv, view) as TextView?
            if (valueTv != null) {
                val layout = view as ConstraintLayout
                val holder = MultiTextViewHolder(GoPremiumBinding(layout, removeBtn, valueTv))

                return holder
            }
        }
        // Reached only when a required child is absent from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
