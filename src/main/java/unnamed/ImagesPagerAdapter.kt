/*
 * Shows each form field of type image_selector as a titled horizontal list of images with an error
 * line. Each row holder keeps its own layout manager and an inner composite adapter with two
 * delegates. That adapter is built once per field, and every bind submits the field's items to it.
 * A SparseArray keyed by row position stores an index paired with 40dp in pixels; the index comes
 * from the selected item on the first bind and from the inner layout manager's U0() when the row
 * is recycled.
 */
package unnamed

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.SparseArray
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class ImagesPagerAdapter(
    val actions: ReferenceImageHandler,
    val itemActions: CategoryBinder,
    val host: ImageHost,
) : DelegateAdapter(FormFieldView::class.java) {

    /**
     * Keyed by the outer adapter position; a later cacheSize call for the same position replaces
     * the entry.
     */
    val sizesByPosition = SparseArray<Pair2<Int, Int>>()

    override fun isFoViewType(item: Any): Boolean {
        val field = item as FormFieldView
        return field.type2 == "image_selector"
    }

    override fun createViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        val view = InflateUtils.inflate(group, R.layout.form_images_pager_item, group, false)
        // Binds the required child views; the id of the first missing one is reported
        var i = R.id.errorTv
        val errorTv = ViewLookup.findChildViewById(R.id.errorTv, view) as TextView?
        if (errorTv != null) {
            i = R.id.recyclerView
            val recyclerView = ViewLookup.findChildViewById(R.id.recyclerView, view) as RecyclerView?
            if (recyclerView != null) {
                i = R.id.titleTv
                val titleTv = ViewLookup.findChildViewById(R.id.titleTv, view) as TextView?
                if (titleTv != null) {
                    val layout = view as ConstraintLayout
                    val binding = ImagesPagerItemBinding(layout, errorTv, recyclerView, titleTv)
                    return ImagesViewHolder(binding)
                }
            }
        }
        // Reached only when one of the three lookups returns null; i then holds that view's id, so
        // the message names it.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
    }

    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder, list: List<Any>) {
        val field = item as FormFieldView
        val viewHolder = holder as ImagesViewHolder
        val items = field.items
        val binding = viewHolder.binding
        binding.titleTv.text = field.title
        val pagerAdapter = this

        val recycler = binding.recyclerView
        // The inner adapter is rebuilt when the holder is bound to a different field. Later binds
        // of the same field reuse it and only submit new items.
        val firstBind = recycler.adapter == null
        if (firstBind || viewHolder.field !== field) {
            viewHolder.field = field
            val array = SparseArray<DelegateAdapter>()
            // Delegates are registered under keys 0 and 1, and each ViewHolderActionHandler gets
            // the same number as its key.
            array.put(0, ImageSelectorAdapter(ViewHolderActionHandler(pagerAdapter, viewHolder, field, 0)))
            array.put(1, PickImageSelectorDelegate(
                { pagerAdapter.actions.invoke(field.type) }, MultiActionLambda(pagerAdapter, field, 8),
                ViewHolderActionHandler(pagerAdapter, viewHolder, field, 1)
            ))

            viewHolder.adapter = CompositeAdapter(array)
            // The holder's own layout manager is reused, so it stays with the holder across
            // fields.
            recycler.layoutManager = viewHolder.layoutManager
            recycler.adapter = viewHolder.adapter

            // A rebind to another field leaves the cache alone; only the holder's first bind
            // records the selected index.
            if (firstBind) {
                val absoluteAdapterPosition = viewHolder.absoluteAdapterPosition
                // indexOfFirst gives -1 when no item is selected, and 0 is used only when items is
                // null; for example, selections [false, true] store 1.
                val i = items?.indexOfFirst { it.selected } ?: 0
                pagerAdapter.cacheSize(absoluteAdapterPosition, i)
            }
        }

        val compositeAdapter = viewHolder.adapter
        // The list is submitted after the adapter is attached, so it always goes to the adapter
        // the recycler shows.
        compositeAdapter?.submitList(items, ActionRunnable2(viewHolder, 1))

        val isValid = field.isValid
        setInvisibleIf(binding.errorTv, isValid)
    }

    // Stores the index for a pager position together with 40dp in pixels
    fun cacheSize(position: Int, index: Int) {
        // Recomputed on each call; at density 2.0, 40dp becomes 80 px, with any fraction dropped
        // by toInt.
        val offsetPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, displayMetrics).toInt()
        val entry = Pair2(index, offsetPx)
        sizesByPosition.put(position, entry)
    }

    val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ImagesViewHolder
        val layoutManager = viewHolder.binding.recyclerView.layoutManager!!
        val index = (layoutManager as LinearLayoutManager).U0()
        // Stores the value from U0() together with the 40dp offset under this row's position.
        cacheSize(viewHolder.absoluteAdapterPosition, index)
        super.onViewRecycled(viewHolder)
    }

    inner class ImagesViewHolder(val binding: ImagesPagerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        var adapter: CompositeAdapter? = null
        /**
         * bindViewHolder compares this by identity to decide whether to rebuild the inner adapter.
         */
        var field: FormFieldView? = null
    }
}
