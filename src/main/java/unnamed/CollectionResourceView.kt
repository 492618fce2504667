/*
 * Wraps a collection resource as a delegate adapter item: id() returns the id alone, and content()
 * returns a ContentItem built from the six other fields. As a result, the id takes no part in
 * content equality. ContentItem overrides equals and hashCode by hand over those same six fields.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

/**
 * Collection Resource View
 */
data class CollectionResourceView(
    val id: Int,
    val type: String,
    val author: AuthorView,
    val image: ImageItem,
    val isAiGenerated: Boolean,
    val actions: CollectionResourceItem,
    val resourceContentAccess: ResourceContentAccess,
) : DelegateAdapterItem {
    override fun id(): Any = id

    /**
     * A new ContentItem is built on each call, so results must be compared with equals, not by
     * reference.
     */
    override fun content(): Any = ContentItem(
        type = type,
        author = author,
        image = image,
        isAiGenerated = isAiGenerated,
        actions = actions,
        resourceContentAccess = resourceContentAccess,
    )

    /**
     * Content item
     */
    data class ContentItem(
        val type: String,
        val author: AuthorView,
        val image: ImageItem,
        val isAiGenerated: Boolean,
        val actions: CollectionResourceItem,
        val resourceContentAccess: ResourceContentAccess,
    ) {
        // Checks the same six properties the data class would, and hashCode below sums their
        // hashes, so equal items hash alike.
        override fun equals(other: Any?): Boolean =
            other is ContentItem &&
                type == other.type &&
                author == other.author &&
                image == other.image &&
                isAiGenerated == other.isAiGenerated &&
                actions == other.actions &&
                resourceContentAccess == other.resourceContentAccess

        // Plain sum of the field hashes
        override fun hashCode(): Int =
            type.hashCode() + author.hashCode() + image.hashCode() + isAiGenerated.hashCode() +
                actions.hashCode() + resourceContentAccess.hashCode()
    }
}
