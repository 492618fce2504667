/*
 * A list item for one resource in a collection, identified by its id. Its content key compares
 * only type and image URL, so items differing just in author, license or ownership count as the
 * same content.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class CollectionResourceItem(
    val id: Int,
    val license: String,
    val type: String,
    val imageUrl: String,
    val collectionOwns: Boolean,
    val author: String,
    val authorId: Int?
) : DelegateAdapterItem {

    override fun id(): Any = id

    override fun content(): Any = ContentKey(type, imageUrl, author)

    // The position is always 0 and is hashed last.
    override fun hashCode(): Int {
        // Every constructor property is hashed, which keeps this consistent with the generated
        // equals.
        var result = id.hashCode()
        result = 31 * result + license.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + collectionOwns.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + (authorId?.hashCode() ?: 0)
        return 31 * result + 0.hashCode()
    }

    override fun toString(): String =
        "CollectionResourceActionView(id=$id, license=$license, type=$type, imageUrl=$imageUrl, " +
            "collectionOwns=$collectionOwns, author=$author, authorId=$authorId, position=0)"

    inner class ContentKey(
        val type: String,
        val imageUrl: String,
        author: String,
    ) { override fun equals(other: Any?): Boolean = other is ContentKey && other.type == type && other.imageUrl == imageUrl

        /**
         * Hashing imageUrl alone is enough, because equal keys must already share the same
         * imageUrl.
         */
        override fun hashCode(): Int {
            return imageUrl.hashCode()
        }
    }
}
