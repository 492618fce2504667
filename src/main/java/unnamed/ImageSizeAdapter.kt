/*
 * Binds each AspectRatioWrapperItem as a row that holds its own horizontal RecyclerView, filled by
 * a CompositeAdapter whose single delegate forwards item clicks to onItemClick. Each row's scroll
 * place is kept in spanSizes under the row's adapter position. The first bind stores the index of
 * the selected ratio, and recycling stores the first visible index. After each list submit, the
 * row scrolls back to the stored index. Rows whose wrapper is disabled are drawn at half opacity.
 */
package unnamed

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Delegate adapter for rows of aspect ratios, each row shown in its own horizontal list.
 */
class ImageSizeAdapter(val onItemClick: (AspectRatioItem) -> Unit) :
    DelegateAdapter<AspectRatioWrapperItem, RecyclerView.ViewHolder>(
        AspectRatioWrapperItem::class.java
    ) {
    /**
     * Keeps one layout manager and one inner adapter for the holder's whole life, so a rebind
     * reuses them rather than creating new ones.
     */
    inner class ImageSizeViewHolder(val binding: ImageSizeRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        /**
         * The PlanAction is registered under view type key 0 and only passes the clicked
         * AspectRatioItem on to the outer onItemClick.
         */
        val innerAdapter =
            itemView.context.let {
                val sparseArray = SparseArray<PlanAction>()
                val f1 = { item: AspectRatioItem -> onItemClick(item) }
                sparseArray.put(0, PlanAction(f1))
                CompositeAdapter(sparseArray)
            }

        var dimmed: Boolean = false
    }

    /**
     * First visible item index and a 40dp offset, keyed by adapter position.
     */
    private val spanSizes = SparseArray<Pair<Int, Int>>()

    override fun bindViewHolder(
        item: AspectRatioWrapperItem, viewHolder: RecyclerView.ViewHolder, payloads: List<DelegateAdapterItem.Payload>
    ) {
        val wrapperItem = item
        val vh = viewHolder as ImageSizeViewHolder
        val adapter = vh.innerAdapter

        val adapterItems = wrapperItem.aspectRatios
        vh.dimmed = wrapperItem.disabled

        val binding = vh.binding
        val recyclerView = binding.recyclerView

        // The nested list gets its layout manager and adapter only on the first bind of this
        // holder. That is also the only time the selected index is recorded; indexOfFirst gives -1
        // when nothing is selected.
        if (recyclerView.adapter == null) {
            recyclerView.layoutManager = vh.layoutManager
            recyclerView.adapter = adapter

            putItemSpan(vh.absoluteAdapterPosition,
                adapterItems.indexOfFirst { it.isSelected }
            )
        }

        // Once the list is in, the row scrolls back to the index and offset saved for its position.
        adapter.submitList(adapterItems) {
            // A stored index of -1, from no selection or from an empty visible range, leaves the
            // row where it is. Otherwise the item is placed 40dp in from the row's start edge.
            spanSizes.get(vh.absoluteAdapterPosition)?.let { (index, offset) ->
                if (index >= 0) vh.layoutManager.scrollToPositionWithOffset(index, offset)
            }
        }
        binding.root.alpha = if (vh.dimmed) 0.5f else 1.0f
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ImageSizeRowBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ImageSizeViewHolder(binding)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder
        val vh = viewHolder as ImageSizeViewHolder

        // Saving the first visible item before the holder is reused lets a later bind of the same
        // position return to where the user had scrolled.
        val position = (vh.binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        putItemSpan(vh.absoluteAdapterPosition, position)

        super.onViewRecycled(vh)
    }

    /**
     * System display metrics are used to turn the fixed 40dp offset into pixels. For example, at a
     * density of 2.0 the offset becomes 80px.
     */
    private val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

    private fun putItemSpan(adapterPosition: Int, spanIndex: Int) {
        spanSizes.put(adapterPosition,
                Pair(
                    spanIndex,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        40f,
                        displayMetrics
                    ).toInt()
                )
            )
    }
}
