/*
 * Shows subcategories in a delegate adapter. createViewHolder wraps a freshly inflated item
 * binding in a holder, and bindViewHolder fills that binding with the item's title, its background
 * preview image and a click callback. Payloads are ignored, so every bind repeats all three steps.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class SubcategoryAdapter(
    private val onSubcategorySelected: (SubcategoryItem) -> Unit
) : DelegateAdapter<SubcategoryItem, SubcategoryAdapter.SubcategoryViewHolder>(SubcategoryItem::class.java) {

    override fun bindViewHolder(
        item: SubcategoryItem,
        holder: SubcategoryViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        val vh: SubcategoryViewHolder = holder

        with(vh.binding) {
            title.text = item.title

            // The width is set on the builder before loadImage runs.
            val imageLoader = ImageRequestBuilder(backgroundImage)
                .apply { setWidth(300) }

            // An empty previewUrl is passed as null, and the url is not normalized.
            imageLoader.loadImage(item.previewUrl.ifEmpty { null }?.let { normalizeImageUrl(it) })

            // The listener is replaced on every bind, so a recycled view reports the item it last
            // showed.
            root.setOnClickListener { onSubcategorySelected(item) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // With attachToRoot false, RecyclerView attaches the view itself, and the parent only
        // supplies layout params.
        val binding = SubcategoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SubcategoryViewHolder(binding)
    }

    inner class SubcategoryViewHolder(
        val binding: SubcategoryItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
