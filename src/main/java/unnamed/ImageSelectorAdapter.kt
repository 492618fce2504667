/*
 * Renders FormImageSelectorItem entries as image cards through a delegate-based RecyclerView
 * adapter. Each bind sizes the image view from the item's aspect ratio and loads its URI with
 * Coil. Selection is shown with a check icon and a 2dp card stroke. Taps pass the item and the
 * holder's current position to the listener.
 */
package unnamed

import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class ImageSelectorAdapter(
    /** Receives the tapped item and the holder's adapter position. */
    private val listener: (FormImageSelectorItem, Int) -> Any?
) : DelegateAdapter<FormImageSelectorItem, ImageSelectorAdapter.ImageSelectorViewHolder>(
    FormImageSelectorItem::class.java
) {

    /**
     * Items whose itemId equals View.NO_ID (-1) are left to other delegates.
     */
    override fun isFoViewType(item: FormImageSelectorItem): Boolean =
        item.itemId != View.NO_ID.toInt()

    override fun createViewHolder(parent: ViewGroup) =
        ImageSelectorViewHolder(
            binding = ItemFormImageSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun bindViewHolder(
        element: FormImageSelectorItem,
        viewHolder: ImageSelectorViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        element.run {
            viewHolder.apply {
                val isSelected = selected
                val image = imageMetadata

                // Image
                binding.imageIv.apply {
                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                        // The "W," prefix tells ConstraintLayout to derive width from height, so
                        // "16:9" becomes "W,16:9". A null or empty ratio falls back to a square.
                        dimensionRatio = if (image.aspectRatio.isNullOrEmpty()) {
                            "W,1:1"
                        } else {
                            "W,${image.aspectRatio}"
                        }
                        // Assigning layoutParams back makes the view request a new layout, so the
                        // changed ratio takes effect.
                        layoutParams = this
                    }

                    load(image.sourceUri)
                }

                // Check item
                binding.selectedCheckIv.setVisible(isSelected)

                // Stroke
                binding.card.strokeWidth = if (isSelected) {
                    // 2dp is converted to pixels with the holder's display metrics, so at density
                    // 2 it gives 4px.
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, displayMetrics).toInt()
                } else {
                    0
                }

                // Listeners
                binding.card.setOnClickListener {
                    // The position is read at click time, so it reflects moves since binding. It
                    // is RecyclerView.NO_POSITION if the holder is no longer bound.
                    listener(element, viewHolder.bindingAdapterPosition)
                }
            }
        }
    }

    inner class ImageSelectorViewHolder(
        val binding: ItemFormImageSelectorBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once per holder, so repeated binds reuse it.
         */
        val displayMetrics: DisplayMetrics =
            binding.root
                .context
                .resources
                .displayMetrics
    }
}
