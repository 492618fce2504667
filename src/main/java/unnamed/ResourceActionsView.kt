/*
 * List item for a resource's action row. Its id is the numeric id, and its content is a
 * ResourceContent built from type, image URL, author, collected flag and share link. Premium
 * status, author id, stats and position are not part of the content, so a change to only those
 * fields leaves the content equal.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class ResourceActionsView(
    val id: Int = 0,
    val isPremium: Boolean = false,
    val type: String = "",
    val imageUrl: String = "",
    val author: String = "",
    val authorId: Int? = 0,
    val shareLink: String = "",
    val statsView: Stats? = null,
    val position: Int = 0,
    val isCollected: Boolean = false
) : DelegateAdapterItem {

    override fun id(): Any = id

    override fun content(): Any = ResourceContent(type, imageUrl, author, isCollected, shareLink)

    // The hash uses only the image URL.
    class ResourceContent(
        val type: String,
        val imageUrl: String,
        val author: String,
        val isCollected: Boolean,
        val shareLink: String
    ) {
        override fun equals(other: Any?): Boolean =
            other is ResourceContent &&
                type == other.type &&
                imageUrl == other.imageUrl &&
                author == other.author &&
                shareLink == other.shareLink &&
                isCollected == other.isCollected

        // This agrees with equals, because equal contents always have the same imageUrl.
        override fun hashCode(): Int = imageUrl.hashCode()
    }
}
