/*
 * Binds dropdown form fields in a delegate adapter. Each bind shows the label and hint, and fills
 * the text with the label of the option whose value equals selectedId. Taps on the text, the field
 * or its end icon all send the field's filter name to the name callback. The info icon is shown
 * only when a description or description image URL exists, and it passes both to the location
 * picker.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class CollectionFormAdapter(
    private val nameCallbacks: SwitcherSingleClickHandler,
    private val locationCallbacks: SwitcherSingleInfoClickHandler
) : DelegateAdapter<FormSwitcherSingleFieldView, CollectionFormAdapter.FormFieldViewHolder>(
    FormSwitcherSingleFieldView::class.java
) {

    override fun bindViewHolder(
        item: FormSwitcherSingleFieldView,
        viewHolder: FormFieldViewHolder,
        payloads: List<Any>
    ) = with(viewHolder.binding) {
        titleTv.text = item.label
        textField.hint = item.placeholder
        // With no matching option the text is empty; the false argument keeps the autocomplete
        // view from filtering on this change.
        selectText.setText(
            item.options.firstOrNull { it.value == item.selectedId }?.label ?: "",
            false
        )
        val openOptions = { nameCallbacks.onOptionSelected(item.filterName) }
        selectText.setOnClickListener { openOptions() }
        textField.setOnClickListener { openOptions() }
        textField.setEndIconOnClickListener { openOptions() }
        when {
            item.description.isNullOrBlank() && item.descriptionImageUrl.isNullOrBlank() -> {
                infoIv.isVisible = false
                // The listener is cleared because holders are recycled, so a hidden icon must not
                // keep a previous item's click.
                infoIv.setOnClickListener(null)
            }

            else -> {
                infoIv.isVisible = true
                infoIv.setOnClickListener {
                    locationCallbacks.showLocationPicker(
                        item.labelKey,
                        item._imageId,
                        item.description,
                        item.descriptionImageUrl.orEmpty()
                    )
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): FormFieldViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FormFieldViewHolder(FormFieldDropdownBinding.inflate(inflater, parent))
    }

    inner class FormFieldViewHolder(val binding: FormFieldDropdownBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * With no adapter and no key listener the text view cannot be typed into, so it only opens
         * options through the click listeners.
         */
        init {
            binding.selectText.setAdapter(null)
            binding.selectText.keyListener = null
        }
    }
}
