/*
 * Binds a labeled free-text form field whose typed changes are reported through a text watcher
 * tied to the bound item. Each bind detaches the watcher left by the previous bind and updates the
 * label, hint, text and info icon. It then attaches a new FreeTextFieldWatcher built from this
 * adapter and the item, and keeps it on the holder for the next bind.
 */
package unnamed

import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class FreeTextInputAdapter(
    val onValueChanged: (id: String, newValue: String) -> Unit,
    private val onItemClick: (item: FreeTextItem) -> Unit
) : DelegateAdapter<FreeTextItem, FreeTextInputAdapter.FreeTextViewHolder>(FreeTextItem::class.java) {

    override fun bindViewHolder(
        item: FreeTextItem,
        holder: FreeTextInputAdapter.FreeTextViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        // Removing the old watcher first keeps the setText below from being reported under the
        // previously bound item.
        holder.textWatcher?.let {
            holder.binding.inputField.removeTextChangedListener(it)
        }

        val currentValue = item.value

        holder.binding.run {
            labelView.text = item.label

            // A non-empty placeholder is used as the hint; otherwise the default placeholder
            // string is shown.
            inputField.hint = item.placeholder.takeIf { it.isNotEmpty() }
                ?: root.context.getString(R.string.apps_prompt_generator_default_placeholder)

            // The text is replaced only when it differs, so a rebind with the same value leaves
            // the user's cursor and selection as they are.
            if (inputField.text?.toString() != currentValue) inputField.setText(currentValue)

            val helpText = item.description
            val tooltipText = item.descriptionImageUrl
            // The info icon shows when either the description or its image URL is non-blank.
            val hasInfoText = !helpText.isNullOrBlank() || !tooltipText.isNullOrBlank()

            if (hasInfoText) {
                iconView.visibility = VISIBLE
                iconView.setOnClickListener { onItemClick(item) }
            } else {
                iconView.visibility = GONE
                iconView.setOnClickListener(null)
            }

            val watcher = FreeTextFieldWatcher(this@FreeTextInputAdapter, item)
            inputField.addTextChangedListener(watcher)
            holder.textWatcher = watcher
        }
    }

    override fun createViewHolder(parent: ViewGroup): FreeTextInputAdapter.FreeTextViewHolder {
        val binding = ItemFormFieldFreeTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FreeTextViewHolder(binding)
    }

    inner class FreeTextViewHolder(val binding: ItemFormFieldFreeTextBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the watcher currently attached to inputField, so the next bind can remove it; null
         * until the first bind.
         */
        var textWatcher: FreeTextFieldWatcher? = null
    }

}
