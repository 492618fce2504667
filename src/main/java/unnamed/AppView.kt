package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Adapter item for an app entry, identified by its [sqid].
 */
data class AppView(
    val sqid: String,
    val name: String,
    val description: String?,
    val thumbnailUrl: String?,
    val isSupported: Boolean,
    val isThumbnailVideo: Boolean,
    val displayThumbnailUrl: String?,
    val isExtractingVideoFrame: Boolean,
) : DelegateAdapterItem {

    /**
     * Identity is the sqid alone, so rows sharing a sqid count as the same item.
     */
    override fun id(): Any = sqid

    /**
     * The whole data class is the content, so any field change counts as changed content.
     */
    override fun content(): Any = this
}
