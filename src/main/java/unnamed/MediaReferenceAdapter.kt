/*
 * Binds tagged image references to RecyclerView rows, each with a thumbnail and label, and reports
 * taps through the supplied callback. Thumbnails load through ImageRequestBuilder, and audio
 * entries without a usable preview fall back to a placeholder drawable. Assigning a new list to
 * items does not notify the adapter by itself.
 */
package unnamed

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import com.daltarel.freepik.databinding.PopupReferenceViewBinding
import com.google.android.material.imageview.ShapeableImageView

class MediaReferenceAdapter(
    var items: List<TaggedImageReference>,
    val onItemClick: (TaggedImageReference) -> Unit
) : RecyclerView.Adapter<MediaReferenceAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(
        val binding: PopupReferenceViewBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(PopupReferenceViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item: TaggedImageReference = items[position]
        val preview = item.preview

        val thumbnail: ShapeableImageView = holder.binding.referenceIv

        if (item.type == "audio") {
            // A null preview or Uri.EMPTY counts as missing, so the placeholder is set directly
            // and no load starts.
            if (preview != null && preview != Uri.EMPTY) {
                // setRotation sets the placeholder drawable shown while loading.
                ImageRequestBuilder(thumbnail).apply {
                    setRotation(R.drawable.audio_reference_placeholder)
                    loadUri(uri = preview)
                }
            } else {
                thumbnail.setImageResource(R.drawable.audio_reference_placeholder)
            }
        } else {
            // Non-audio items always go through the loader, even when the preview is null.
            ImageRequestBuilder(thumbnail).loadUri(uri = preview)
        }

        val label = item.label
        holder.binding.titleTv.text = label

        /**
         * The listener captures the item bound here, so a tap reports that item.
         */
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
