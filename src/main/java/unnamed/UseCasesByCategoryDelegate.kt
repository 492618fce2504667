/*
 * Renders a category item as a title, an optional see-more link and a horizontal row of use cases,
 * with a CompositeAdapter nested inside each view holder. Binding sets the title margin and the
 * row height from dp values scaled by screen density. It then hands the item's use cases to the
 * nested adapter, whose single delegate forwards clicks to listener.
 */
package unnamed

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class UseCasesByCategoryDelegate(
    val listener: (UseCaseView) -> Unit,
    val onSeeMoreClick: ((UseCasesByCategoryItem) -> Unit)? = null,
    val baseHeight: Int? = null,
    val isLarge: Boolean = true,
) : DelegateAdapter<UseCasesByCategoryItem, UseCasesByCategoryDelegate.UseCasesViewHolder>(
    UseCasesByCategoryItem::class.java,
) {

    override fun createViewHolder(parent: ViewGroup): UseCasesViewHolder {
        return UseCasesViewHolder(
            UseCasesBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }

    override fun bindViewHolder(
        item: UseCasesByCategoryItem,
        holder: UseCasesViewHolder,
        payloads: List<com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem.Payload>
    ) {
        with(holder.binding) {
            title.text = item.title
            title.setVisible(item.title.isNotEmpty())

            title.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The top margin is 40 dp when isLarge and 20 dp otherwise, converted to pixels;
                // at density 2.0 that is 80 or 40 px.
                topMargin = ((if (isLarge) 40 else 20) * holder.displayMetrics.density).toInt()
            }

            // The link is shown only when a click handler was supplied.
            seeMore.setVisible(onSeeMoreClick != null)
            seeMore.setOnClickListener { onSeeMoreClick?.invoke(item) }

            // The item's height scale only applies when no fixed base height is set
            val height = (
                (baseHeight ?: (200 * (item.heightScale ?: 1f)).toInt()) *
                    root.context.resources.displayMetrics.density
                ).toInt()
            // The height is dp times density. With no baseHeight and heightScale 1.5 at density
            // 3.0, 200 × 1.5 = 300 dp gives 900 px; a null heightScale counts as 1.
            val params = useCasesRv.layoutParams
            params.height = height
            useCasesRv.layoutParams = params

            // Each bind replaces the nested list, so a recycled holder shows only the current
            // item's use cases.
            holder.adapter.submitList(item.useCases)
        }
    }

    inner class UseCasesViewHolder(
        val binding: UseCasesBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder owns its own nested adapter, with one delegate under key 0. That delegate is
         * built from the outer listener, which the inner class can reach.
         */
        val adapter = CompositeAdapter(
            SparseArray<DelegateAdapter<*, *>>().apply {
                put(0, UseCaseAdapterDelegate(listener))
            },
        )
        val displayMetrics = itemView.resources.displayMetrics

        init {
            with(binding.useCasesRv) {
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
                adapter = this@UseCasesViewHolder.adapter
                // Turned off so that the horizontal row does not take part in nested scrolling
                // with its parent.
                isNestedScrollingEnabled = false
            }
        }
    }
}
