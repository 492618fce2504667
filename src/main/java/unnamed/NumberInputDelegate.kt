package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.textfield.TextInputEditText

/**
 * Delegate adapter for an input number field.
 * Creates a view that allows the user to enter a number.
 */
class NumberInputDelegate(
    /** Receives the field's input id and its new text on every edit. */
    val textListener: (String, String) -> Unit,
    /** Shows the field's description. */
    val infoListener: (FormNumberFieldView) -> Unit,
) : DelegateAdapter<FormNumberFieldView, NumberInputDelegate.NumberInputViewHolder>(FormNumberFieldView::class.java) {

    /**
     * The binding names the first of infoIv, inputText, titleTv missing from the layout.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NumberInputViewHolder(ItemFormFieldNumberInputBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bindViewHolder(
        item: FormNumberFieldView,
        viewHolder: NumberInputViewHolder,
        payloads: List<DelegateAdapterItem.Payload>,
    ) {
        val holder = viewHolder
        val charactersLimit = item.initialValue
        holder.binding.apply {
            titleTv.text = item.label
            inputText.hint = item.placeholder
            // The info icon is hidden and unclickable only when both the description and its
            // image URL are null or blank.
            if (item.description.isNullOrBlank() && (item.descriptionImageUrl.isNullOrBlank())) {
                infoIv.visibility = View.GONE
                infoIv.setOnClickListener(null)
            } else {
                infoIv.visibility = View.VISIBLE
                infoIv.setOnClickListener { infoListener(item) }
            }

            // Remove text watcher from input if there is one.
            holder.textWatcher?.let { inputText.removeTextChangedListener(it) }

            // Set text
            if (inputText.text?.toString() != charactersLimit) {
                // Text is set only when it differs, so a rebind with the same value keeps the
                // cursor. The old watcher is already removed, so this write is not reported back.
                inputText.setText(charactersLimit)
            }

            // Attach a new text watcher to the input every time the item is bound.
            val watcher = NumberTextWatcher(
                this@NumberInputDelegate,
                item,
            ).also { inputText.addTextChangedListener(it) }
            // The watcher is kept on the holder so the next bind can remove it first. Otherwise a
            // recycled view would keep reporting edits for items it showed before.
            holder.textWatcher = watcher
        }
    }

    inner class NumberInputViewHolder(
        val binding: ItemFormFieldNumberInputBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Null until the first bind.
         */
        var textWatcher: NumberTextWatcher? = null
    }
}
