/*
 * Collection data with a default for every field, converted into a detail entity or a list view.
 * The detail entity flattens up to three previews into separate fields. The list view builds a
 * share link from the id. Both read the element count from stats and fall back to 0 when stats is
 * null.
 */
package unnamed

import com.daltarel.freepik.data.remote.users.collections.CollectionOwnership
import java.util.Date

data class CollectionModel(
    val id: Int = 0,
    val name: String = "",
    val description: String = "",
    val url: String = "",
    val previews: List<String>? = null,
    val type: String = "",
    val ownership: CollectionOwnership = CollectionOwnership.NONE,
    val stats: CollectionsStats? = null,
    val hasResourceInCollection: Boolean = false,
    val isPremium: Boolean = false,
    val createdAt: Date? = null
) {

    fun toDetailModel(): CollectionEntity {
        return CollectionEntity(
            id = this.id,
            name = this.name,
            description = this.description,
            preview1 = this.previews?.getOrNull(0).orEmpty(),
            preview2 = this.previews?.getOrNull(1).orEmpty(),
            preview3 = this.previews?.getOrNull(2).orEmpty(),
            type = this.type,
            elements = this.stats?.elements ?: 0,
            shareLink = "",
            ownershipLabel = this.ownership.label,
            isPremium = this.isPremium,
            hasResourceInCollection = this.hasResourceInCollection,
            createdAt = this.createdAt
        )
    }

    fun toListModel(): CollectionView {
        return CollectionView(
            id = this.id,
            name = this.name,
            description = this.description,
            url = this.url,
            previews = previews?.takeIf { list -> list.filter { it.isNotEmpty() }.size == 3 }
                ?.toList() ?: previews?.toList(),
            type = this.type,
            elements = this.stats?.elements ?: 0,
            shareLink = "https://www.gallery.example/app/collection?id=$id",
            ownership = this.ownership,
            isPremium = this.isPremium,
            createdAt = this.createdAt
        )
    }

    /**
     * The string names the model Collection and lists every field, including stats and createdAt.
     */
    override fun toString(): String =
        "Collection(id=$id, name=$name, description=$description, url=$url, previews=$previews, " +
            "type=$type, ownership=$ownership, stats=$stats, hasResourceInCollection=$hasResourceInCollection, " +
            "isPremium=$isPremium, createdAt=$createdAt)"
}
