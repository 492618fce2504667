/*
 * Describes one collection as a delegate adapter item, identified by its numeric id and compared
 * through a separate content snapshot. content() copies every property except id and url into
 * CollectionContent, so two items with the same id count as changed only when one of those copied
 * fields differs. showMenuActions is the only mutable property, and it is part of the snapshot.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.data.remote.users.collections.CollectionOwnership
import java.util.Date

data class CollectionView(
    val id: Int = 0,
    val name: String = "",
    val description: String = "",
    val url: String = "",
    val previews: List<String>? = null,
    val type: String = "",
    val elements: Int = 0,
    val shareLink: String = "",
    val ownership: CollectionOwnership = CollectionOwnership.NONE,
    val isPremium: Boolean = false,
    val createdAt: Date? = null,
    var showMenuActions: Boolean = true
) : DelegateAdapterItem {

    // Snapshot of the displayed data, compared by the adapter to detect content changes
    data class CollectionContent(
        val name: String,
        val description: String,
        val previews: List<String>?,
        val type: String,
        val elementCount: Int,
        val shareLink: String,
        val ownership: CollectionOwnership,
        val isPremium: Boolean,
        val createdAt: Date?,
        val showMenuActions: Boolean
    )

    /**
     * The Int id is returned boxed as Any and serves as the item's identity key.
     */
    override fun id(): Any = id

    /**
     * A new snapshot is built on each call. Because url is not copied, two views that differ only
     * in url give equal snapshots.
     */
    override fun content(): Any = CollectionContent(
        name = name,
        description = description,
        previews = previews,
        type = type,
        elementCount = elements,
        shareLink = shareLink,
        ownership = ownership,
        isPremium = isPremium,
        createdAt = createdAt,
        showMenuActions = showMenuActions
    )

    override fun accessibilityLabel(): String = "Collection: $name"
}
