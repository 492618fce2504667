package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * An app form's dropdown: shows the chosen option's label, and any tap on the field opens its
 * options (as [SelectFieldAdapter] does for a list of texts).
 */
class FormDropdownFieldDelegate(
    private val onFieldClicked: (FormDropdownFieldView) -> Unit,
    private val onInfoClicked: (FormDropdownFieldView) -> Unit,
) : DelegateAdapter<FormDropdownFieldView, FormDropdownFieldDelegate.DropdownViewHolder>(FormDropdownFieldView::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        DropdownViewHolder(ItemFormFieldSelectInputBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(item: FormDropdownFieldView, holder: DropdownViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.binding.titleText.text = item.label
        holder.binding.textField.hint = item.placeholder
        val selected = item.options.firstOrNull { it.value == item.selectedValue }?.label ?: item.selectedValue
        holder.binding.selectText.setText(selected, false)
        holder.binding.selectText.setOnClickListener { onFieldClicked(item) }
        holder.binding.textField.setOnClickListener { onFieldClicked(item) }
        holder.binding.textField.setEndIconOnClickListener { onFieldClicked(item) }
        if (!item.description.isNullOrBlank() || !item.descriptionImageUrl.isNullOrBlank()) {
            holder.binding.infoIcon.visibility = View.VISIBLE
            holder.binding.infoIcon.setOnClickListener { onInfoClicked(item) }
        } else {
            holder.binding.infoIcon.visibility = View.GONE
            holder.binding.infoIcon.setOnClickListener(null)
        }
    }

    inner class DropdownViewHolder(val binding: ItemFormFieldSelectInputBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Neither suggests nor takes typing: the options open in their modal.
            binding.selectText.setAdapter<android.widget.ArrayAdapter<String>>(null)
            binding.selectText.keyListener = null
        }
    }
}
