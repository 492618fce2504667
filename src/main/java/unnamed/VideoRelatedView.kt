/*
 * An adapter item for a related video. id() returns the id as the item's identity, and content()
 * returns a Content snapshot of all five fields, compared field by field.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

data class VideoRelatedView(
    val id: Int,
    val name: String,
    val thumbnails: List<ImageItem2>,
    val previews: List<PreviewInfo>,
    val resourceContentAccess: ResourceContentAccess
) : DelegateAdapterItem {

    override fun id(): Any = id
    override fun content(): Any = Content(id, name, thumbnails, previews, resourceContentAccess)

    /**
     * As an inner class, each Content keeps a reference to its VideoRelatedView, but equals and
     * hashCode use only the five listed fields. Contents from different items with equal fields
     * therefore match.
     */
    inner class Content(
        val videoId: Int,
        val name: String,
        val thumbnails: List<ImageItem2>,
        val previews: List<PreviewInfo>,
        val resourceContentAccess: ResourceContentAccess
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Content) return false
            return videoId == other.videoId &&
                name == other.name &&
                thumbnails == other.thumbnails &&
                previews == other.previews &&
                resourceContentAccess == other.resourceContentAccess
        }

        // Combines the same fields as equals with the factor 31, so equal contents hash equally.
        override fun hashCode(): Int {
            var result = videoId
            result = 31 * result + name.hashCode()
            result = 31 * result + thumbnails.hashCode()
            result = 31 * result + previews.hashCode()
            result = 31 * result + resourceContentAccess.hashCode()
            return result
        }
    }
}
