/*
 * Binds explore creation items into RecyclerView rows through a delegate adapter. createViewHolder
 * inflates the item binding and wraps it in CreationViewHolder. bindViewHolder then loads the
 * thumbnail, shows a duration badge only for video items, and forwards row clicks to onItemClick.
 * bindViewHolder casts its holder to CreationViewHolder, so it relies on holders made by
 * createViewHolder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

/**
 * A [DelegateAdapter] for explore creation items, showing a duration label for videos.
 */
class ExploreCreationAdapter(
    private val onItemClick: (ExploreCreationItem) -> Unit,
) : DelegateAdapter<ExploreCreationItem, RecyclerView.ViewHolder>(ExploreCreationItem::class.java) {

    inner class CreationViewHolder(val binding: ItemViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun bindViewHolder(
        model: ExploreCreationItem,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<ExploreCreationItem>
    ) {
        val duration = model.duration
        (viewHolder as CreationViewHolder).binding.apply {
            // Content description identifying the item
            root.contentDescription = "explore_creation_item_${model.id}"
            // An empty thumbnail URL becomes null before loading, so only non-empty URLs are
            // normalized.
            ImageViewLoader(creationIv).load(model.thumbnailUrl.takeIf { it.isNotEmpty() }?.normalizeImageUrl())
            val isVideo = model.contentType == ContentTypeInfo.VIDEO_GENERATOR || model.galleryType == GalleryType.Video
            if (isVideo && duration > 0) {
                videoDurationContainer.visibility = View.VISIBLE
                // Format duration as minutes and seconds (e.g., 65 becomes "01:05")
                val formatted = String.format("%02d:%02d", duration / 60, duration % 60)
                videoDurationTv.text = formatted
            } else {
                // Hiding the badge in the other case keeps a reused row from showing an earlier
                // item's duration.
                videoDurationContainer.visibility = View.GONE
            }
            root.setOnClickListener {
                onItemClick(model)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CreationViewHolder(binding)
    }
}
