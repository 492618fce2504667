/*
 * Renders form fields of type "text" as Material text inputs in a delegate-adapter list and
 * reports edits back to the caller. Each holder owns one FieldTextWatcher. After its base class
 * runs, the watcher calls onTextChanged with the bound field's id, the full text and the cursor
 * position. On bind, the watcher is detached before the stored text and cursor are restored and
 * reattached afterwards, so that restore is not reported as an edit.
 */
package unnamed

import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

internal class TextFieldAdapter(
    val onTextChanged: (String, String, Int) -> Unit,
    val listener: (Int) -> Unit,
) : DelegateAdapter<FormFieldView, TextFieldAdapter.TextFieldViewHolder>(FormFieldView::class.java) {

    inner class TextFieldViewHolder(val binding: ItemFormFieldTextInputBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Replaced on every bind, so the shared watcher of a recycled holder reports the id of the
         * field now shown; it is null before the first bind.
         */
        var item: FormFieldView? = null
        val watcher = FieldTextWatcher()

        /** Reports each edit with the field id, text and cursor position. */
        inner class FieldTextWatcher : DebouncedTextWatcher(delayMillis = 200) {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                onTextChanged(item?.id ?: "", editable.toString(), binding.inputText.selectionStart)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): TextFieldViewHolder {
        val binding = ItemFormFieldTextInputBinding.inflate(
            LayoutInflater.from(parent.context), parent, false,
        )

        return TextFieldViewHolder(binding)
    }

    /**
     * This delegate claims only items whose type equals "text" exactly, with case mattering.
     */
    override fun isFoViewType(item: FormFieldView): Boolean =
        item.type == "text"

    override fun bindViewHolder(item: FormFieldView, holder: TextFieldViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val field = item
        val viewHolder = holder
        val watcher = viewHolder.watcher
        viewHolder.item = field
        val textValue = field.fieldValue.text.orEmpty()
        val binding = viewHolder.binding
        val editText: TextInputEditText = binding.inputText
        val layout: TextInputLayout = binding.textField

        editText.removeTextChangedListener(watcher)
        binding.titleTv.text = field.label
        editText.hint = field.placeholder
        editText.setText(textValue)
        // cursorPos must lie within 0 to the text length, or EditText.setSelection throws
        // IndexOutOfBoundsException.
        editText.setSelection(field.cursorPos)
        editText.addTextChangedListener(watcher)

        editText.setOnEditorActionListener(
            TextFieldActionListener(this, viewHolder),
        )

        // Both the message and the enabled flag are reset in the else branch, so a recycled row
        // from a field in error does not keep its message.
        if (field.hasError) {
            layout.error = binding.root.context.getString(R.string.error_field_required)
            layout.isErrorEnabled = true
        } else {
            layout.isErrorEnabled = false
            layout.error = null
        }
    }
}
