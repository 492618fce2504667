package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

/**
 * Adapter for search query rows.
 */
class SearchQueryAdapter(
    val itemCallbacks: SearcherStateHandler,
    val queryCallbacks: SearchActionLambda
) : DelegateAdapter(SearchQueryItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.search_query_row, parent, false)
        // The row root must be a ConstraintLayout. This cast runs before any child lookup.
        val layout = view as ConstraintLayout
        // Id reported when a required child view is missing
        var missingId = R.id.closeIconIv
        val closeIcon = ViewFinder.findChildViewById(R.id.closeIconIv, view) as ImageView?
        if (closeIcon != null) {
            missingId = R.id.historyIconIv
            // The history icon is only checked for presence and is not kept in the binding.
            if ((ViewFinder.findChildViewById(R.id.historyIconIv, view) as ImageView?) != null) {
                missingId = R.id.queryTv
                val queryText = ViewFinder.findChildViewById(R.id.queryTv, view) as TextView?
                if (queryText != null) {
                    // The root layout fills both the root and the row layout slots.
                    return SearchQueryViewHolder(SearchQueryRowBinding(layout, layout, closeIcon, queryText))
                }
            }
        }
        // Reached only when a lookup returned null. missingId then names the first view that was
        // absent.
        Failures.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindViewHolder(item: Any, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val model = item as SearchQueryItem
        val holder = viewHolder as SearchQueryViewHolder
        holder.binding.run {
            queryText.text = model.query
            // Listeners are reassigned on each bind, so a recycled row acts on its current model.
            closeIcon.setOnClickListener {
                itemCallbacks.removeSavedSearch(model)
            }
            rowLayout.setOnClickListener {
                // The same query is passed for both of the first two arguments, with no feature
                // key.
                queryCallbacks.search(model.query, model.query, null, featureKey = null)
            }
        }
    }

    /**
     * View holder for a search query row.
     */
    inner class SearchQueryViewHolder(val binding: SearchQueryRowBinding) : RecyclerView.ViewHolder(binding.root)
}
