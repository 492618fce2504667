/*
 * Delegate adapter for one row that shows a horizontally scrolling list of icon categories inside
 * a parent list. createViewHolder inflates the row's binding. bindViewHolder gives the row's inner
 * RecyclerView a horizontal layout manager and a composite adapter whose only delegate, at key 0,
 * is an IconsCategoryAdapter, then submits the item's categories. The callbacks field must be set
 * before any bind, because it reaches the inner delegate through a non-null assertion.
 */
package unnamed

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

internal class IconsCategoriesSliderAdapter(modelType: Class<*>) : DelegateAdapter(modelType) {

    var callbacks: SearcherStateAction? = null

    override fun bindViewHolder(model: Any, viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // Either cast throws ClassCastException if the model or holder is of another type.
        val icons = model as IconsCategoriesSliderItem
        val holder = viewHolder as CategoriesSliderViewHolder
        val manager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)

        // Each bind builds a new inner adapter and layout manager, so a recycled row keeps nothing
        // from its previous item.
        val delegates = SparseArray<DelegateAdapter>()
        delegates.put(0, IconsCategoryAdapter(IconCategoryItem::class.java).apply {
            binder = callbacks!!
        })
        val listAdapter = CompositeAdapter(delegates)

        holder.binding.dataListRv.apply {
            layoutManager = manager
            adapter = listAdapter
        }

        listAdapter.submitList(mutableListOf<Any>().apply { addAll(icons.iconsCategoriesView) })
    }

    override fun createViewHolder(root: ViewGroup): RecyclerView.ViewHolder =
        CategoriesSliderViewHolder(IconsCategoriesSliderBinding.inflate(LayoutInflater.from(root.context), root, false))

    inner class CategoriesSliderViewHolder(val binding: IconsCategoriesSliderBinding) :
        RecyclerView.ViewHolder(binding.root)
}
