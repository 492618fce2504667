package unnamed

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import com.google.android.material.imageview.ShapeableImageView

/**
 * items is a var; after replacing it the adapter must be notified, since nothing here does so.
 */
class MediaReferenceAdapter(
    var items: List<TaggedImageReference>,
    val onItemClick: (TaggedImageReference) -> Unit
) : RecyclerView.Adapter<MediaReferenceAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(
        val binding: ItemBinding
    ) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(ItemBinding.inflateReferenceView(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item: TaggedImageReference = items[position]
        val preview = item.preview

        val thumbnail = holder.binding.value as ShapeableImageView

        /**
         * Audio items fall back to the bundled placeholder when the preview is null or Uri.EMPTY.
         */
        if (item.type == "audio") {
            if (preview != null && preview != Uri.EMPTY) {
                ImageRequestBuilder(thumbnail).apply {
                    setHeight(R.drawable.audio_reference_placeholder)
                    setWidth(R.drawable.audio_reference_placeholder)
                    loadUri(uri = preview)
                }
            } else {
                thumbnail.setImageResource(R.drawable.audio_reference_placeholder)
            }
        } else {
            // Other types load the preview directly, with no placeholder fallback here.
            ViewCompositionUtils
                .createImageViewTarget(
                    imageView = thumbnail
                ).loadUri(uri = preview)
        }

        val label = item.label
        (holder.binding.holder as TextView).text = label

        /**
         * The listener is set again on every bind so a recycled row reports its current item.
         */
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
