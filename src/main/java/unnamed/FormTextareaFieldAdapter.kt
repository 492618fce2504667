package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * An app form's multi-line text field (presentation type "textarea"): reports the field's input id
 * and its whole text after every edit.
 */
class FormTextareaFieldAdapter(
    val onValueChanged: (String, String) -> Unit,
    /** Shows the field's description; its layout has no info icon. */
    val onInfoClick: (FormTextareaFieldView) -> Unit,
) : DelegateAdapter<FormTextareaFieldView, FormTextareaFieldAdapter.TextAreaViewHolder>(FormTextareaFieldView::class.java) {

    override fun createViewHolder(parent: ViewGroup): TextAreaViewHolder =
        TextAreaViewHolder(FormFieldTextareaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(item: FormTextareaFieldView, holder: TextAreaViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.binding.apply {
            // The old watcher goes first, so filling in this item's value reports nothing.
            holder.watcher?.let { inputText.removeTextChangedListener(it) }
            titleTv.text = item.label
            inputText.hint = item.placeholder
            if (inputText.text?.toString() != item.initialValue) inputText.setText(item.initialValue)
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) = onValueChanged(item.inputId, s?.toString().orEmpty())
            }
            inputText.addTextChangedListener(watcher)
            holder.watcher = watcher
        }
    }

    inner class TextAreaViewHolder(val binding: FormFieldTextareaBinding) : RecyclerView.ViewHolder(binding.root) {
        var watcher: TextWatcher? = null
    }
}
