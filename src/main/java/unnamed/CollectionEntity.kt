/*
 * Immutable record of one collection: its id, text fields, three preview strings, type, element
 * count, share link, ownership label, two flags and an optional creation date.
 */
package unnamed

import java.util.Date

data class CollectionEntity(
    val id: Int,
    val name: String,
    val description: String,
    val preview1: String,
    val preview2: String,
    val preview3: String,
    val type: String,
    val elements: Int,
    val shareLink: String,
    val ownershipLabel: String,
    val isPremium: Boolean,
    val hasResourceInCollection: Boolean,
    val createdAt: Date?,
) {
    /**
     * Spells out every property in declaration order, in the same "Name(prop=value, ...)" shape a
     * data class prints by default.
     */
    override fun toString(): String =
        "CollectionEntity(id=$id, name=$name, description=$description, preview1=$preview1, " +
            "preview2=$preview2, preview3=$preview3, type=$type, elements=$elements, " +
            "shareLink=$shareLink, ownershipLabel=$ownershipLabel, isPremium=$isPremium, " +
            "hasResourceInCollection=$hasResourceInCollection, createdAt=$createdAt)"
}
