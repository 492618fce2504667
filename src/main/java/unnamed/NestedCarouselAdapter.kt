/*
 * Renders a ToolListResult as a single row that scrolls horizontally. The row's view holder owns
 * an inner RecyclerView whose CompositeAdapter holds one ItemDelegateAdapter built with the
 * fragment listener, and binding hands model.items to that adapter.
 */
package unnamed

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.features.create.presentation.ui.CreateFragment

class NestedCarouselAdapter(
	val callbacks: CreateFragment.AiToolsStateListener,
) : DelegateAdapter<ToolListResult, NestedCarouselAdapter.NestedListViewHolder>(ToolListResult::class.java) {
	override fun bindViewHolder(model: ToolListResult, viewHolder: NestedListViewHolder, payloads: List<*>) {
		// Payloads are ignored, so every bind resubmits the full item list.
		viewHolder.adapter.submitList(model.items)
	}

	override fun createViewHolder(group: ViewGroup): NestedListViewHolder = NestedListViewHolder(
		ErrorItemInnerBinding.inflate(
			LayoutInflater.from(group.context),
			group
		),
		callbacks,
	)

	class NestedListViewHolder(
		binding: ErrorItemInnerBinding,
		callbacks: CreateFragment.AiToolsStateListener
	) : RecyclerView.ViewHolder(binding.container as LinearLayout) {
		val adapter: CompositeAdapter

		init {
			// Nested list uses a single item delegate
			val itemAdapter = ItemDelegateAdapter(callbacks)
			adapter = CompositeAdapter(SparseArray<ItemDelegateAdapter>().apply {
				put(0, itemAdapter)
			})
			with(binding.recyclerView as RecyclerView) {
				layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
				// The qualified this is needed because inside with(recyclerView) a bare adapter
				// would name the RecyclerView's own property and assign it to itself.
				adapter = this@NestedListViewHolder.adapter
				// With nested scrolling off, the inner horizontal list does not dispatch nested
				// scroll events to an outer scrolling parent.
				isNestedScrollingEnabled = false
			}
		}
	}
}
