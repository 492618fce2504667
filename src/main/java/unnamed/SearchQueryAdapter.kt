/*
 * Renders search query rows for a delegate adapter. createViewHolder inflates the row, checks that
 * three children exist and builds a binding from them. bindViewHolder shows the query text and
 * wires two clicks: the close icon passes the item to itemCallbacks, and the row layout passes it
 * to queryCallbacks.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Adapter for search query rows.
 */
class SearchQueryAdapter(
    val itemCallbacks: (SearchQueryItem) -> Unit,
    val queryCallbacks: (SearchQueryItem) -> Unit
) : DelegateAdapter<SearchQueryItem, SearchQueryAdapter.SearchQueryViewHolder>(SearchQueryItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.search_query_row, parent, false)
        // The root must be a ConstraintLayout, and it goes into the binding twice, once as the
        // root and once as the clickable row layout.
        val layout = view as ConstraintLayout
        // Id reported when a required child view is missing
        var missingId = R.id.closeIconIv
        val closeIcon = ViewFinder.findChildViewById<ImageView>(R.id.closeIconIv, view)
        if (closeIcon != null) {
            missingId = R.id.historyIconIv
            // The history icon only has to exist; it is not kept in the binding, and binding never
            // touches it.
            if (ViewFinder.findChildViewById<ImageView>(R.id.historyIconIv, view) != null) {
                missingId = R.id.queryTv
                val queryText = ViewFinder.findChildViewById<TextView>(R.id.queryTv, view)
                if (queryText != null) {
                    return SearchQueryViewHolder(SearchQueryRowBinding(layout, layout, closeIcon, queryText))
                }
            }
        }
        Failures.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindViewHolder(item: SearchQueryItem, viewHolder: SearchQueryViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val model = item
        val holder = viewHolder
        holder.binding.run {
            queryText.text = model.query
            // Both listeners are set again on every bind, so a reused row reports the item it
            // currently shows.
            closeIcon.setOnClickListener {
                itemCallbacks(model)
            }
            rowLayout.setOnClickListener {
                queryCallbacks(model)
            }
        }
    }

    /**
     * View holder for a search query row.
     */
    inner class SearchQueryViewHolder(val binding: SearchQueryRowBinding) : RecyclerView.ViewHolder(binding.root)
}
