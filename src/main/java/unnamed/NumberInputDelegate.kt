package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.textfield.TextInputEditText

/**
 * Delegate adapter for an input number field.
 * Creates a view that allows the user to enter a number.
 */
class NumberInputDelegate(
    val infoListener: FormCallbacks.InfoListener,
    val textListener: FormCallbacks.TextListener,
) : DelegateAdapter<NumberInputItem, RecyclerView.ViewHolder>(NumberInputItem::class.java) {

    /**
     * Holds the id being looked up, so the failure names the first view that is absent.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = ViewInflater.inflate(parent, R.layout.item_form_field_number_input, parent, false)
        var missingId = R.id.infoIv
        val infoView = ViewLookup.findChildViewById(R.id.infoIv, view) as ImageView?
        if (infoView != null) {
            missingId = R.id.inputText
            val inputText = ViewLookup.findChildViewById(R.id.inputText, view) as TextInputEditText?
            if (inputText != null) {
                missingId = R.id.titleTv
                val titleView = ViewLookup.findChildViewById(R.id.titleTv, view) as TextView?
                if (titleView != null) {
                    val layout = view as LinearLayout
                    return NumberInputViewHolder(
                        ViewBindingHolder(layout, infoView, inputText, titleView),
                    )
                }
            }
        }
        Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindViewHolder(
        item: NumberInputItem,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        val holder = viewHolder as NumberInputViewHolder
        val charactersLimit = item.value
        holder.binding.apply {
            title.text = item.title
            editText.hint = item.hint
            // The info icon is hidden and unclickable only when both the info title and the
            // description are null or blank.
            if (item.infoTitle.isNullOrBlank() && (item.infoDescription.isNullOrBlank())) {
                info.visibility = View.GONE
                info.setOnClickListener(null)
            } else {
                info.visibility = View.VISIBLE
                info.setOnClickListener { infoListener(item) }
            }

            // Remove text watcher from input if there is one.
            holder.textWatcher?.let { editText.removeTextChangedListener(it) }

            // Set text
            if (editText.text?.toString() != charactersLimit) {
                // Text is set only when it differs, so a rebind with the same value keeps the
                // cursor. The old watcher is already removed, so this write is not reported back.
                editText.setText(charactersLimit)
            }

            // Attach a new text watcher to the input every time the item is bound.
            val watcher = NumberTextWatcher(
                this@NumberInputDelegate,
                item,
            ).also { editText.addTextChangedListener(it) }
            // The watcher is kept on the holder so the next bind can remove it first. Otherwise a
            // recycled view would keep reporting edits for items it showed before.
            holder.textWatcher = watcher
        }
    }

    inner class NumberInputViewHolder(
        val binding: ViewBindingHolder,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Null until the first bind.
         */
        var textWatcher: NumberTextWatcher? = null
    }
}
