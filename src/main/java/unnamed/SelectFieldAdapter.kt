package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

/**
 * Binds FormListTextFieldView items as a select field that opens the text handler on tap instead
 * of taking typed input.
 */
class SelectFieldAdapter(
    private val textListener: ListTextFieldClickHandler,
    private val iconListener: ListTextInfoClickHandler
) :
    DelegateAdapter<FormListTextFieldView>(
        FormListTextFieldView::class.java
    ) {

    override fun createViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val binding = ItemFormFieldSelectBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SelectFieldViewHolder(binding)
    }

    override fun bindViewHolder(
        item: FormListTextFieldView,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val holder = viewHolder as SelectFieldViewHolder

        holder.binding.titleText.text = item.label
        holder.binding.textField.hint = item.placeholder
        // false skips filtering, so setting the value does not open a suggestion list.
        holder.binding.selectText.setText(item.selectedValue, false)
        // Text, field and end icon all call the same handler, so any tap opens the selection.
        holder.binding.selectText.setOnClickListener { textListener.onClick(item) }
        holder.binding.textField.setOnClickListener { textListener.onClick(item) }
        holder.binding.textField.setEndIconOnClickListener { textListener.onClick(item) }

        // The info icon shows when either a description or a description image exists.
        if (!item.description.isNullOrBlank() || !item.descriptionImageUrl.isNullOrBlank()) {
            holder.binding.infoIcon.visibility = View.VISIBLE
            holder.binding.infoIcon.setOnClickListener {
                iconListener.onClick(item)
            }
        } else {
            holder.binding.infoIcon.visibility = View.GONE
            // Holders are reused, so a hidden icon must not keep the previous item's handler.
            holder.binding.infoIcon.setOnClickListener(null)
        }
    }

    inner class SelectFieldViewHolder(
        val binding: ItemFormFieldSelectBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // No adapter and no key listener, so the field neither suggests nor accepts typing.
            binding.selectText.setAdapter(null)
            binding.selectText.setKeyListener(null)
        }
    }
}
