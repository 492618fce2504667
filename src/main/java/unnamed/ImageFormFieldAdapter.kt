/*
 * Renders image-type form fields in a delegate adapter list. Each bind shows either the chosen
 * picture's preview with a remove button, or an empty placeholder whose tap calls presenter with
 * the field id. The state comes only from item.fieldValue.imageMetadata?.preview. A pick or
 * removal therefore shows up only when the field is rebound with updated data.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.ItemFormFieldImageInputBinding

/** [presenter] opens the picture picker for a field (by id), [callback] reports the removal of its picture. */
class ImageFormFieldAdapter(
    val presenter: (String) -> Unit,
    val callback: (String) -> Unit
) : DelegateAdapter<FormFieldView, ImageFormFieldAdapter.ImageViewHolder>(FormFieldView::class.java) {

    /** Only fields of type "image" are handled here. */
    override fun isFoViewType(item: FormFieldView) = item.type == "image"

    /**
     * Inflates without attaching to the parent; RecyclerView attaches the row itself.
     */
    override fun createViewHolder(parent: ViewGroup) =
        ImageViewHolder(ItemFormFieldImageInputBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Payloads are ignored, so every bind redraws the whole row.
     */
    override fun bindViewHolder(item: FormFieldView, viewHolder: ImageViewHolder, payloads: List<DelegateAdapterItem.Payload>) = with(viewHolder.binding) {
        titleTv.text = item.label
        titleTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_add_image, 0, 0)
        titleTv.compoundDrawablePadding = viewHolder.itemView.context.resources.getDimensionPixelSize(R.dimen.gap_half)

        errorTv.setInvisibleIf(item.hasError)

        val imageMetadata = item.fieldValue.imageMetadata
        val previewUrl = imageMetadata?.preview

        // A null metadata or null preview both lead to the empty state.
        if (previewUrl != null) {
            photoGroup.visibility = View.VISIBLE
            noPhotoGroup.setGone()

            // Square target sized to the full screen width in pixels, faded in over 300 ms.
            Glide.with(selectedImageIv).load(previewUrl).override(viewHolder.widthPx, viewHolder.widthPx)
                .transition(DrawableTransitionOptions.withCrossFade(300)).into(selectedImageIv)

            // Reports only the field id; the row changes once it is rebound.
            removeIv.setOnClickListener { callback(item.id) }

            // Rows are recycled, so the picker listener set in the empty branch must be cleared.
            // Without this, tapping a filled field would still open the picker.
            root.setOnClickListener(null)
        } else {
            photoGroup.setGone()
            noPhotoGroup.visibility = View.VISIBLE

            // No remove listener is set here because the remove button sits in the hidden group.
            root.setOnClickListener { presenter(item.id) }
        }
    }

    inner class ImageViewHolder(val binding: ItemFormFieldImageInputBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once per holder from the screen width, not the row width. On a 1080-pixel screen,
         * Glide loads a 1080×1080 target.
         */
        val widthPx = itemView.resources.displayMetrics.widthPixels

    }

}
