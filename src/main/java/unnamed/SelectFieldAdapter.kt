/*
 * Delegate adapter that shows FormListTextFieldView items as read-only select inputs.
 * createViewHolder inflates the binding, and each view holder disables typing and suggestions
 * once. bindViewHolder then fills the label, placeholder and selected value and routes taps to the
 * two listeners.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class SelectFieldAdapter(
    /** Opens the selection for the tapped field. */
    private val textListener: (FormListTextFieldView) -> Unit,
    /** Shows the field's description. */
    private val iconListener: (FormListTextFieldView) -> Unit
) :
    DelegateAdapter<FormListTextFieldView, SelectFieldAdapter.SelectFieldViewHolder>(
        FormListTextFieldView::class.java
    ) {

    override fun createViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = ItemFormFieldSelectInputBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SelectFieldViewHolder(binding)
    }

    override fun bindViewHolder(
        item: FormListTextFieldView,
        viewHolder: SelectFieldViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        // Payloads are ignored, so every bind rewrites all views.
        val holder = viewHolder

        holder.binding.titleText.text = item.label
        holder.binding.textField.hint = item.placeholder
        // The false argument sets the text without running AutoCompleteTextView filtering, so no
        // dropdown opens.
        holder.binding.selectText.setText(item.selectedValue, false)
        // All three touch targets call the same selection callback, so the field responds wherever
        // it is tapped.
        holder.binding.selectText.setOnClickListener { textListener(item) }
        holder.binding.textField.setOnClickListener { textListener(item) }
        holder.binding.textField.setEndIconOnClickListener { textListener(item) }

        // The icon shows if either the description or the image URL is non-blank. The else branch
        // resets both visibility and listener because holders are recycled; without it a reused
        // row would keep the previous item's icon and click action.
        if (!item.description.isNullOrBlank() || !item.descriptionImageUrl.isNullOrBlank()) {
            holder.binding.infoIcon.visibility = View.VISIBLE
            holder.binding.infoIcon.setOnClickListener {
                iconListener(item)
            }
        } else {
            holder.binding.infoIcon.visibility = View.GONE
            holder.binding.infoIcon.setOnClickListener(null)
        }
    }

    inner class SelectFieldViewHolder(
        val binding: ItemFormFieldSelectInputBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per holder. With no adapter and no key listener, the text cannot be typed into
         * and offers no suggestions.
         */
        init {
            binding.selectText.setAdapter<android.widget.ArrayAdapter<String>>(null)
            binding.selectText.setKeyListener(null)
        }
    }
}
