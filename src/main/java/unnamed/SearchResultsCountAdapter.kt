/*
 * Shows the total number of search results as a header row in a delegate-based RecyclerView list.
 * createViewHolder inflates the count layout. bindViewHolder stretches the row across a staggered
 * grid and fills its text with a plural chosen by the item's category ordinal, using the private
 * toCount helper to shorten the number. Payloads are ignored, so every bind rewrites the text.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import java.text.NumberFormat

class SearchResultsCountAdapter :
    DelegateAdapter<ResultsCountItem, SearchResultsCountAdapter.ViewHolder>(ResultsCountItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = SearchResultsCountBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun bindViewHolder(item: ResultsCountItem, viewHolder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) =
        with(viewHolder) {
            (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.apply {
                isFullSpan = true
                itemView.layoutParams = this
            }

            with(binding.searchCountTv) {
                val resources = resources
                // The text shows the shortened number, but the plural is chosen from the raw
                // count, so 12,345 displays as 12.3K with the form for 12,345.
                val formattedCount = item.count.toCount(true)

                // The category's position in its enum selects the plural used for the count
                text = when (item.category.ordinal) {
                    2, 5 -> {
                        resources.getQuantityString(R.plurals.search_results_count_photos, item.count, formattedCount)
                    }
                    4 -> {
                        resources.getQuantityString(R.plurals.search_results_count_vectors, item.count, formattedCount)
                    }
                    6 -> {
                        resources.getQuantityString(R.plurals.search_results_count_icons, item.count, formattedCount)
                    }
                    3 -> {
                        resources.getQuantityString(R.plurals.search_results_count_videos, item.count, formattedCount)
                    }
                    else -> {
                        resources.getQuantityString(R.plurals.search_results_count_all, item.count, formattedCount)
                    }
                }
            }
        }

    inner class ViewHolder(val binding: SearchResultsCountBinding) : RecyclerView.ViewHolder(binding.root)
}

/** The count as shown to the user: grouped digits ("12,345"), or shortened ("12.3K") when [short]. */
private fun Int.toCount(short: Boolean): String = when {
    // Millions are checked first, or 2,000,000 would match the thousands case and read 2000.0K;
    // 1,500,000 gives 1.5M.
    short && this >= 1_000_000 -> String.format("%.1fM", this / 1_000_000.0)
    short && this >= 1_000 -> String.format("%.1fK", this / 1_000.0)
    else -> NumberFormat.getIntegerInstance().format(this)
}
