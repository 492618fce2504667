/*
 * Shows an AuthorsSliderItem as a horizontally scrolling inner list inside a row of an outer
 * delegate-driven RecyclerView. createViewHolder inflates the slider layout and wraps its root and
 * inner RecyclerView in a binding. bindViewHolder then gives that inner list a composite adapter
 * with one author delegate, which shares this delegate's listener, and submits the item's authors
 * to it.
 */
package unnamed

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class AuthorsSliderDelegate(
    val viewHolderBinding: AuthorSlideListener,
) : DelegateAdapter<AuthorsSliderItem, AuthorsSliderDelegate.AuthorsViewHolder>(
    clazz = AuthorsSliderItem::class.java
) {

    inner class AuthorsViewHolder(val binding: AuthorsSliderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun bindViewHolder(
        item: AuthorsSliderItem,
        holder: AuthorsViewHolder,
        payloads: List<Any>
    ) {
        holder.itemView.context
        /**
         * A new layout manager and adapter are built on every bind, so rebinding a recycled holder
         * replaces the previous inner adapter and starts the list from its first position.
         */
        val listLayoutManager = LinearLayoutManager(
            holder.itemView.context, RecyclerView.HORIZONTAL, false
        )
        /**
         * Key 0 registers the only delegate, so every submitted author is handled by
         * AuthorSlideAdapter.
         */
        val adapters = SparseArray<DelegateAdapter<*, *>>()
        adapters.put(0, AuthorSlideAdapter(viewHolderBinding))
        val adapter = CompositeAdapter(adapters)

        with(holder.binding) {
            rvList.setLayoutManager(listLayoutManager)
            rvList.setAdapter(adapter)
            // The authors are copied into a fresh list typed as Any before submission.
            val items = ArrayList<Any>()
            items.addAll(item.authors)
            adapter.submitList(items)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.authors_slider, parent, false)
        // A missing inner list stops creation with an error message that includes the resource
        // name of the expected ID.
        val dataListRv: RecyclerView = rootView
            .findViewByIdInTree(R.id.dataListRv)
            ?: WindowInsetsHandler.throwNullPointer(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.dataListRv))
            )

        // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
        // here.
        val viewBinding = AuthorsSliderBinding(
            rootView as ConstraintLayout, dataListRv
        )

        return AuthorsViewHolder(viewBinding)
    }
}
