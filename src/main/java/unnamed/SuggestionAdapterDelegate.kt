/*
 * Lets SuggestionItem rows appear in a delegate-based RecyclerView adapter by reusing a
 * CreationResourceAdapter for creating, binding and recycling view holders. Binding unwraps each
 * suggestion to its resource, so suggestions are drawn the same way as ordinary resources.
 */
package unnamed

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class SuggestionAdapterDelegate(
    fetchDispatcher: FetchDispatcher,
    queryConverter: QueryConverter,
    licensingDescriptor: ModelLicensingDescriptor,
    errorHandler: ErrorHandler,
) : DelegateAdapter<SuggestionItem, CreationResourceAdapter.ResourceViewHolder>(SuggestionItem::class.java) {

    val delegateAdapter = CreationResourceAdapter(
        fetchDispatcher, queryConverter, licensingDescriptor, errorHandler = errorHandler
    )

    /**
     * Recycling is forwarded so the inner adapter can release per-holder work that it started in
     * bindItem.
     */
    override fun onViewRecycled(holder: CreationResourceAdapter.ResourceViewHolder) = delegateAdapter.onViewRecycled(holder)

    /**
     * The payload list from the outer adapter is passed through unchanged, so partial rebinds
     * reach the inner adapter.
     */
    override fun bindViewHolder(
        item: SuggestionItem,
        holder: CreationResourceAdapter.ResourceViewHolder,
        action: MutableList<Any?>,
    ) = delegateAdapter.bindItem(item.resource, holder, action)

    override fun createViewHolder(
        viewGroup: ViewGroup
    ): RecyclerView.ViewHolder = delegateAdapter.createViewHolder(viewGroup)
}
