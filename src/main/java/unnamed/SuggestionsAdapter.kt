package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A row of prompt suggestions; tapping one hands its text to [onSuggestionClick]. */
class SuggestionsAdapter(
    private val onSuggestionClick: (String) -> Unit,
) : ListAdapter<String, SuggestionsAdapter.SuggestionViewHolder>(DIFF) {

    class SuggestionViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val textView = TextView(parent.context).apply {
            val padding = (8 * resources.displayMetrics.density).toInt()
            setPadding(padding * 2, padding, padding * 2, padding)
        }
        return SuggestionViewHolder(textView)
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        val text = getItem(position)
        holder.textView.text = text
        holder.textView.setOnClickListener { onSuggestionClick(text) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }
}
