/*
 * Renders an icon categories slider item as a row holding a horizontal RecyclerView of its icons.
 * createViewHolder inflates the layout and binds the nested list. bindViewHolder then gives that
 * list a fresh layout manager and a CompositeAdapter with a single delegate that shows
 * IconCategory items and shares this adapter's dataSource.
 */
package unnamed

import android.util.SparseArray
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class CategoriesSliderAdapter(
    modelType: Class<out IconCategoriesSlider>,
) : DelegateAdapter<IconCategoriesSlider>(modelType) {

    /**
     * Must be set before any item binds, because bindViewHolder reads it with !! and throws if it
     * is null.
     */
    var dataSource: SearchResultsErrorHandler? = null

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.icons_categories_slider, parent, false)
        // A missing dataListRv fails at once, with the resource name of that id in the message.
        val dataListRv = ViewLookup.findChildById(R.id.dataListRv, view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.dataListRv),
            )
        val binding = IconsCategoriesSliderBinding(view as ConstraintLayout, dataListRv)
        return CategoriesSliderViewHolder(binding)
    }

    /**
     * Binds the item into the view holder.
     *
     * @param item Instance representing item to bind
     * @param viewHolder ViewHolder for binding
     * @param payloads List of altered items
     */
    override fun bindViewHolder(item: IconCategoriesSlider, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val bindingViewHolder = viewHolder as CategoriesSliderViewHolder

        // init adapter
        val layoutManager =
            LinearLayoutManager(bindingViewHolder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // A new adapter is built on every bind and registered under view type key 0.
        val adapter = CompositeAdapter(SparseArray<DelegateAdapter<out Model>>().apply {
            put(0, IconCategoryAdapter(IconCategory::class.java).apply {
                dataSource = this@CategoriesSliderAdapter.dataSource!!
            })
        })

        bindingViewHolder.binding.dataListRv.apply {
            this.layoutManager = layoutManager
            this.adapter = adapter
        }
        // The icons are copied into a fresh list, so the submitted list is not item.icons itself.
        adapter.submitList(mutableListOf<Model>().apply {
            this.addAll(item.icons)
        })
    }

    inner class CategoriesSliderViewHolder(
        val binding: IconsCategoriesSliderBinding,
    ) : RecyclerView.ViewHolder(binding.root)

}
