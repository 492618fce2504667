package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

// The rows of the stock video detail list that CollectionDetailLoader builds (after the author row).

/** The video's title row. */
data class TitleItem(val title: String) : DelegateAdapterItem {
    override fun id(): Any = "title"
    override fun content(): Any = title
}

/** The row of tag badges. */
data class TagsGroupItem(val tags: List<DetailBadge>) : DelegateAdapterItem {
    override fun id(): Any = "tags"
    override fun content(): Any = tags
}

/** A small section header; [titleKey] names its text. */
data class SectionSmallItem(val titleKey: String) : DelegateAdapterItem {
    override fun id(): Any = titleKey
    override fun content(): Any = titleKey
}

/** The carousel of related videos. */
data class RelatedVideosItem(val videos: List<VideoRelatedItem>) : DelegateAdapterItem {
    override fun id(): Any = "related"
    override fun content(): Any = videos
}

/** One related video: its id, title, thumbnails, previews and the user's access to it. */
data class VideoRelatedItem(
    val videoId: Int,
    val resourceTitle: String,
    val thumbnailLink: List<ImageInfo>,
    val previewLink: List<VideoFileView>,
    val contentAccess: ResourceContentAccess,
) : DelegateAdapterItem {
    override fun id(): Any = videoId
    override fun content(): Any = this
}
