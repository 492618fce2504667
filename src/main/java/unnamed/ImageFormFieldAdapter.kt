package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.databinding.ItemFormFieldImageInputBinding

class ImageFormFieldAdapter(
    val presenter: CategoryBinder,
    val callback: FeatureActionHandler
) : DelegateAdapter<FormFieldView, ImageFormFieldAdapter.ImageViewHolder>(FormFieldView::class.java) {

    /**
     * Casts without checking, so an item that is not a FormFieldView throws. Only type2 "image" is
     * handled here.
     */
    override fun isFoViewType(item: Any) = (item as FormFieldView).type2 == "image"

    override fun createViewHolder(parent: ViewGroup) =
        ImageViewHolder(ItemFormFieldImageInputBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(item: FormFieldView, viewHolder: ImageViewHolder, payloads: List<Any>) = with(viewHolder.binding) {
        titleTv.text = item.label
        titleTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_add_image, 0, 0)
        titleTv.compoundDrawablePadding = viewHolder.itemView.context.resources.getDimensionPixelSize(R.dimen.gap_half)

        errorTv.setInvisibleIf(item.hasError)

        val imageMetadata = item.fieldValue.imageMetadata
        val previewUrl = imageMetadata?.preview

        if (previewUrl != null) {
            photoGroup.visible()
            noPhotoGroup.gone()

            val request = ImageLoadRequest(selectedImageIv)
            request.crossfade(300)
            // Square target sized to the full screen width in pixels.
            request.resize(viewHolder.widthPx, viewHolder.widthPx)
            // A non-null previewUrl means imageMetadata is non-null at this point.
            request.load(imageMetadata!!.preview)

            removeIv.setOnClickListener {
                // The field id and action go on the clicked view as tags, so the callback reads
                // them from the view.
                it.setTag(R.id.tag_form_field_id, item.id)
                it.setTag(R.id.tag_threat_level, FormFieldView.ACTION.DELETE)
                callback.callback(it)
            }

            // Clears any upload listener left over when a recycled holder was last bound without a
            // photo.
            root.setOnClickListener(null)
        } else {
            photoGroup.gone()
            noPhotoGroup.visible()

            // With no preview, tapping anywhere on the row asks to upload.
            root.setOnClickListener {
                it.setTag(R.id.tag_form_field_id, item.id)
                it.setTag(R.id.tag_threat_level, FormFieldView.ACTION.UPLOAD)
                callback.callback(it)
            }
        }
    }

    inner class ImageViewHolder(val binding: ItemFormFieldImageInputBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once, when the holder is created.
         */
        val widthPx = itemView.resources.displayMetrics.widthPixels

    }

}
