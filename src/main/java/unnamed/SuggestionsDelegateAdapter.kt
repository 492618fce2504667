package unnamed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** A recent search offered as a suggestion under the search box. */
data class HistorySuggestionItem(val title: String?) : DelegateAdapterItem {
    override fun id(): Any = title.orEmpty()
    override fun content(): Any = this
}

/**
 * Draws a [HistorySuggestionItem]: a tap on the row hands it to [onClick] (search it), a tap on
 * the arrow at its end to [onAddText] (put its text in the box).
 */
class SuggestionsDelegateAdapter(
    private val onClick: (DelegateAdapterItem) -> Unit,
    private val onAddText: (HistorySuggestionItem?) -> Unit,
) : DelegateAdapter<HistorySuggestionItem, SuggestionRowHolder>(HistorySuggestionItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SuggestionRowHolder.create(parent, R.drawable.ic_history_16, R.drawable.ic_arrow_up)

    override fun bindViewHolder(model: HistorySuggestionItem, holder: SuggestionRowHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.text.text = model.title
        holder.text.setOnClickListener { onClick(model) }
        holder.text.setOnTouchListener { view, event ->
            // A touch on the end icon puts the text in the box instead of searching it.
            val onEnd = event.x >= view.width - (view as TextView).totalPaddingEnd
            if (onEnd && event.action == android.view.MotionEvent.ACTION_UP) onAddText(model)
            onEnd
        }
    }
}

/** One text row of the suggestions list, with an optional icon at each end. */
class SuggestionRowHolder(val text: TextView) : RecyclerView.ViewHolder(text) {
    companion object {
        fun create(parent: ViewGroup, startIcon: Int, endIcon: Int = 0): SuggestionRowHolder {
            val padding = parent.resources.getDimensionPixelSize(R.dimen.gap_regular)
            val view = TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding, padding, padding)
                compoundDrawablePadding = padding
                setCompoundDrawablesRelativeWithIntrinsicBounds(startIcon, 0, endIcon, 0)
            }
            return SuggestionRowHolder(view)
        }
    }
}
