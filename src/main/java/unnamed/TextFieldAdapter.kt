package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

internal class TextFieldAdapter(
    val onTextChanged: SwitchLambda,
    val listener: WindowInsetsHandler,
) : DelegateAdapter(FormFieldView::class.java) {

    /**
     * The holder keeps its current item so the watcher, made once per holder, reports the right
     * field after recycling.
     */
    inner class TextFieldViewHolder(val binding: ItemFormFieldTextInputBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var item: FormFieldView? = null
        val watcher = DebouncedTextWatcher(this@TextFieldAdapter, this)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemFormFieldTextInputBinding.inflate(
            LayoutInflater.from(parent.context), parent, false,
        )

        return TextFieldViewHolder(binding)
    }

    override fun isFoViewType(item: Any): Boolean =
        (item as FormFieldView).type == "text"

    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val field = item as FormFieldView
        val viewHolder = holder as TextFieldViewHolder
        val watcher = viewHolder.watcher
        viewHolder.item = field
        // A null value is shown as empty text.
        val textValue = field.fieldValue.value.orEmpty()
        val binding = viewHolder.binding
        val editText: TextInputEditText = binding.inputText
        val layout: TextInputLayout = binding.textField

        // The watcher is detached while text is set from the model, so that programmatic change is
        // not echoed back as a user edit.
        editText.removeTextChangedListener(watcher)
        binding.titleTv.text = field.label
        editText.hint = field.placeholder
        editText.setText(textValue)
        // cursorPos must lie within 0..textValue.length, or EditText throws
        // IndexOutOfBoundsException.
        editText.setSelection(field.cursorPos)
        editText.addTextChangedListener(watcher)

        editText.setOnEditorActionListener(
            TextFieldActionListener(this, viewHolder),
        )

        // Both branches set the error state because recycled holders would otherwise keep another
        // field's error.
        if (field.hasError) {
            layout.error = binding.root.context.getString(R.string.error_field_required)
            layout.isErrorEnabled = true
        } else {
            layout.isErrorEnabled = false
            layout.error = null
        }
    }
}
