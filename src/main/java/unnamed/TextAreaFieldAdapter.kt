/*
 * Renders FormFieldView items of type textarea as a labelled text field and reports edits upward.
 * Each view holder owns one debounced FieldTextWatcher. On bind, that watcher is detached while
 * the label, hint, text and cursor are restored from the item, then reattached, so the
 * programmatic setText is not reported as an edit. Edits reach textChangeListener as field id, new
 * text and cursor position.
 */
package unnamed

import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * textChangeListener receives the field id, the full text and the selection start after each edit.
 */
class TextAreaFieldAdapter(
    val textChangeListener: (String, String, Int) -> Unit,
    val fieldListener: (Int) -> Unit
) : DelegateAdapter<FormFieldView, TextAreaFieldAdapter.TextAreaViewHolder>(FormFieldView::class.java) {

    override fun isFoViewType(item: FormFieldView): Boolean = item.type == "textarea"

    override fun createViewHolder(parent: ViewGroup): TextAreaViewHolder {
        val binding = FormFieldTextareaBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TextAreaViewHolder(binding)
    }

    override fun bindViewHolder(
        item: FormFieldView,
        holder: TextAreaViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        val watcher = holder.watcher
        holder.item = item
        // A null field value is shown as an empty field.
        val txt = item.fieldValue.text ?: ""
        val binding = holder.binding
        binding.apply {

            val editText = inputText
            val textLayout = textField

            editText.removeTextChangedListener(watcher)
            titleTv.text = item.label

            editText.hint = item.placeholder
            editText.setText(txt)
            // cursorPos must lie within 0..txt.length, otherwise setSelection throws
            // IndexOutOfBoundsException.
            editText.setSelection(item.cursorPos)

            editText.addTextChangedListener(watcher)
            editText.setOnEditorActionListener(
                GenerationListener(
                    this@TextAreaFieldAdapter, holder
                )
            )

            // Both the error text and the enabled flag are set in each branch, because a recycled
            // holder may still show a previous field's error.
            if (item.hasError) {
                textLayout.error = holder.binding.root.context.getString(R.string.error_field_required)
                textLayout.isErrorEnabled = true
            }else{
                textLayout.isErrorEnabled = false
                textLayout.error = null
            }

        }

    }

    inner class TextAreaViewHolder(val binding: FormFieldTextareaBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Updated on every bind so the holder's single watcher reports edits against the item
         * currently shown.
         */
        var item: FormFieldView? = null

        inner class FieldTextWatcher(private val adapter: TextAreaFieldAdapter, private val holder: TextAreaViewHolder) : DebouncedTextWatcher(delayMillis = 200) {

            override fun onTextEdited(editable: Editable?){
            }

            /**
             * Runs the superclass handling first, then reports; with no bound item the id sent is
             * an empty string.
             */
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                adapter.textChangeListener.invoke(
                    holder.item?.id ?: "",
                    editable.toString(),
                    holder.binding.inputText.selectionStart // Guardar cursor antes de la actualizaci√≥n
                )
            }
        }

        /**
         * Created once per holder, so the same instance can be removed and re-added across binds.
         */
        val watcher = FieldTextWatcher(this@TextAreaFieldAdapter, this)

    }

}
