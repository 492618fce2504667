package unnamed

import android.text.InputType
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

/**
 * Binds the form's "select" and "enum" fields as a drop-down; picking an entry reports the field id
 * with the chosen value (an enum option's key, or the plain option itself).
 */
class ItemClickHandler(
    val onValueChanged: (String, String) -> Unit,
) : DelegateAdapter<FormFieldView, ItemClickHandler.SelectViewHolder>(FormFieldView::class.java) {

    /** The drop-down's two views. */
    class SelectBinding(val root: LinearLayout, val selectLayout: TextInputLayout, val selectText: MaterialAutoCompleteTextView)

    class SelectViewHolder(val binding: SelectBinding) : RecyclerView.ViewHolder(binding.root)

    override fun isFoViewType(item: FormFieldView): Boolean = item.type == "select" || item.type == "enum"

    override fun createViewHolder(parent: ViewGroup): SelectViewHolder {
        val context = parent.context
        val layout = TextInputLayout(context, null, com.google.android.material.R.attr.textInputOutlinedExposedDropdownMenuStyle)
        val text = MaterialAutoCompleteTextView(layout.context).apply { inputType = InputType.TYPE_NULL }
        layout.addView(text)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(layout)
        }
        return SelectViewHolder(SelectBinding(root, layout, text))
    }

    override fun bindViewHolder(model: FormFieldView, holder: SelectViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val binding = holder.binding
        // Enum fields show labels and report keys; other selects report what they show.
        val labels = model.enumOptions?.map { it.label } ?: model.options.orEmpty()
        val values = model.enumOptions?.map { it.key } ?: model.options.orEmpty()
        binding.selectLayout.hint = model.label.ifEmpty { model.placeholder }
        binding.selectLayout.error = if (model.hasError) " " else null
        binding.selectText.setAdapter(ArrayAdapter(binding.root.context, android.R.layout.simple_list_item_1, labels))
        val current = model.fieldValue.defaultValue ?: model.fieldValue.text
        binding.selectText.setText(labels.getOrNull(values.indexOf(current)).orEmpty(), false)
        binding.selectText.setOnItemClickListener { _, _, position, _ ->
            values.getOrNull(position)?.let { onValueChanged(model.id, it) }
        }
    }
}
