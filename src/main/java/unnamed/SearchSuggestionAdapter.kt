/*
 * Renders each SearchSuggestion as a text row with an optional colored range, and sends taps to
 * MyArchiveViewModel.onSuggestionClick. Every view holder keeps one color span, and each bind
 * applies it to a fresh SpannableString of the item text.
 */
package unnamed

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class SearchSuggestionAdapter(
    private val viewModel: MyArchiveViewModel
) : DelegateAdapter<SearchSuggestion, SearchSuggestionAdapter.SuggestionViewHolder>(SearchSuggestion::class.java) {

    override fun createViewHolder(parent: ViewGroup) =
        SuggestionViewHolder(SearchSuggestionItemBinding.inflate(parent.inflater(), parent, false), parent.context)

    override fun bindViewHolder(
        item: SearchSuggestion,
        holder: SuggestionViewHolder,
        payloads: MutableList<Any?>
    ) {
        val fullText = item.text
        // The highlight is applied only when the start is non-negative and the length positive;
        // otherwise the plain text is shown.
        holder.binding.suggestionTv.text = if (item.highlightStart >= 0 && item.highlightLength > 0) {
            val from = item.highlightStart
            // The end is clamped to the text: for "cats" with start 2 and length 5, to = min(7, 4)
            // = 4, so "ts" is colored.
            val to = (from + item.highlightLength).coerceAtMost(fullText.length)
            SpannableString(fullText).apply {
                setSpan(holder.highlightSpan, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            fullText
        }

        // The listener is set again on each bind so it captures the item now bound to this
        // recycled row.
        holder.binding.rootView.setOnClickListener {
            viewModel.onSuggestionClick(item)
        }
    }

    inner class SuggestionViewHolder(
        val binding: SearchSuggestionItemBinding,
        context: Context
    ) : RecyclerView.ViewHolder(binding.rootView) {

        /**
         * Resolved once per holder from the theme's colorOnSurface attribute.
         */
        val highlightSpan = ForegroundColorSpan(context.colorOfResAttr(R.attr.colorOnSurface))
    }
}
