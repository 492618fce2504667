/*
 * Renders an "image_selector" form field as a row with a title, an error label and a horizontal
 * inner list of image sources and images. Each row holder builds its own CompositeAdapter on first
 * bind, using view type 0 for source items and type 1 for image items. It forwards their clicks to
 * the three constructor callbacks together with the field currently bound. The inner list's scroll
 * position is saved per row in itemSizes on first bind and on recycling, and restored after each
 * new list is submitted.
 */
package unnamed

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class ImagesPagerDelegate(
    val uiUpdater: (Any?, Any?) -> Any?,
    val pagerListener: (Any?, Any?) -> Any?,
    val itemListener: (Any?) -> Any?,
) : DelegateAdapter<ImagesFieldItem, RecyclerView.ViewHolder>(ImagesFieldItem::class.java) {

    /**
     * Maps a row's adapter position to the inner list position to restore and the pixel offset to
     * apply with it.
     */
    val itemSizes: SparseArray<Pair2<Int, Int>> = SparseArray()

    val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

    // Remembers the child position of the row at [parentPos] together with a fixed scroll offset.
    fun cacheItemSize(parentPos: Int, childPos: Int) {
        // Converts the 40 dp offset to pixels; at a density of 2.0 this gives 80, stored as the
        // pair's second value.
        val start = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, SCROLL_OFFSET_DP.toFloat(), displayMetrics,
        ).toInt()
        itemSizes.put(parentPos, Pair2(childPos, start))
    }

    /**
     * Only form items whose type is "image_selector" are handled by this delegate.
     */
    override fun isFoViewType(item: ImagesFieldItem): Boolean = item.type == "image_selector"

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = ViewInflater.inflate(parent, R.layout.form_images_pager_item, parent, false)
        // missingId always names the next view looked up, so the failure message reports the first
        // one absent from the layout.
        var missingId = R.id.errorTv
        val errorView = ViewLookup.findChildViewById(R.id.errorTv, view) as TextView?
        if (errorView != null) {
            missingId = R.id.recyclerView
            val recyclerView = ViewLookup.findChildViewById(R.id.recyclerView, view) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.titleTv
                val titleView = ViewLookup.findChildViewById(R.id.titleTv, view) as TextView?
                if (titleView != null) {
                    val layout = view as ConstraintLayout
                    return ImagesPagerViewHolder(
                        ImageSourceRow(layout, errorView, recyclerView, titleView),
                    )
                }
            }
        }
        // Reached only when one of the three lookups found nothing; no holder can be returned
        // here, so fail ends the call.
        Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindViewHolder(
        item: ImagesFieldItem,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        val holder = viewHolder as ImagesPagerViewHolder
        val images = item.images

        (holder.binding.view as TextView).apply {
            this.text = item.title
        }

        val recyclerView = holder.binding.context as RecyclerView
        holder.item = item
        // The inner adapter and layout manager are attached only on this holder's first bind.
        // Later binds reuse them and just submit the new list; the listeners read the holder's
        // current item, so they act on the field last bound.
        if (recyclerView.adapter == null) {
            val moduleAdapter = CompositeAdapter<ImagesRowField?>(
                SparseArray<DelegateAdapter<ImagesRowField?, *>>().apply {
                    put(
                        0,
                        ImageSourceDelegate(
                            itemListener = {
                                val iItem = holder.compositeAdapter?.currentList?.getOrNull(it) ?: return@ImageSourceDelegate
                                if ((iItem as ImagesRowField.ImageSourceItem).isLastItem) {
                                    itemListener(holder.item)
                                }
                            },
                        ),
                    )
                    put(
                        1,
                        ImageItemAdapterDelegate(
                            itemListener = { pagerListener(holder.item, it) },
                            onRemoveIconClickListener = { uiUpdater(holder.item, it) },
                            onItemClickListener = {
                                holder.compositeAdapter?.currentList?.getOrNull(it)?.let { imageFieldItem ->
                                    if ((imageFieldItem as? ImagesRowField.ImageItem)?.isRemove == true) {
                                        pagerListener(holder.item, it)
                                    }
                                }
                            },
                        ),
                    )
                },
            )
            holder.compositeAdapter = moduleAdapter
            recyclerView.layoutManager = holder.layoutManager
            recyclerView.adapter = holder.compositeAdapter
            val position = holder.absoluteAdapterPosition
            // Starts on the first image marked isRemove, or at position 0 when the field has no
            // image list.
            val cachedPosition = images?.indexOfFirst { imageItem -> imageItem.isRemove } ?: 0
            cacheItemSize(position, cachedPosition)
        }

        // The scroll is restored in the commit callback, after the new list has been applied, so
        // the target position exists.
        holder.compositeAdapter?.submitList(images) {
            val cachedItem = itemSizes[holder.absoluteAdapterPosition]
            if (cachedItem != null) {
                holder.layoutManager.scrollToPositionWithOffset(cachedItem.first, cachedItem.second)
            }
        }

        (holder.binding.activity as TextView).setErrorOrHide(item.hasError)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as ImagesPagerViewHolder
        val recyclerView = holder.binding.context as RecyclerView
        // Saves the value reported by U0 as the row's position, with the fixed offset, before the
        // holder is reused.
        val lastPosition = (recyclerView.layoutManager as LinearLayoutManager).U0()
        val position = holder.absoluteAdapterPosition
        cacheItemSize(position, lastPosition)
        super.onViewRecycled(holder)
    }

    inner class ImagesPagerViewHolder(
        val binding: ImageSourceRow,
    ) : RecyclerView.ViewHolder(binding.root as ConstraintLayout) {
        var compositeAdapter: CompositeAdapter<ImagesRowField?>? = null
        var item: ImagesFieldItem? = null
        /**
         * Each holder owns one horizontal layout manager, which the restore in bindViewHolder
         * scrolls directly.
         */
        val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
    }

    companion object {
        private const val SCROLL_OFFSET_DP = 40
    }
}
