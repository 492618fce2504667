/*
 * Shows a list of image URIs as previews, each with a delete button that passes its URI to the
 * click listener. New lists go through ListAdapter, which uses UriDiffCallback to work out what
 * changed. onCreateViewHolder inflates a preview layout, and onBindViewHolder binds the URI at
 * that position.
 */
package unnamed

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter for reference images.
 */
class ReferenceImageAdapter2(
    val clickListener: ActionDispatcher5,
) : ListAdapter<Uri, ReferenceImageAdapter2.ImageViewHolder>(UriDiffCallback()) {

    inner class ImageViewHolder(
        val binding: PreviewViews,
    ) : RecyclerView.ViewHolder(binding.rootLayout) {

        fun bind(uri: Uri) {
            binding.imageView.loadUri(uri) {
                setDownsample()
            }
            // The lambda captures this bind's uri, so a recycled holder reports the item it
            // currently shows.
            binding.deleteButton.setOnClickListener { clickListener.invoke(uri) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageViewHolder(PreviewViews.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) =
        holder.bind(getItem(position))

    class UriDiffCallback : DiffUtil.ItemCallback<Uri>() {
        // A Uri serves as both its identity and its content, so equal URIs count as the same,
        // unchanged row.
        override fun areItemsTheSame(oldItem: Uri, newItem: Uri) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Uri, newItem: Uri) = oldItem == newItem
    }
}
