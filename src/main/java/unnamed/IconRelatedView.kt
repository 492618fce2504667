/*
 * Holds an icon's name, numeric id and thumbnails as an adapter item. id() gives the numeric id,
 * and content() wraps the same fields in a ViewContent that is used for content comparison. Both
 * classes base equality on all three fields.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class IconRelatedView(
    val name: String,
    val id: Int,
    val thumbnails: List<Thumbnail>
) : DelegateAdapterItem {

    /**
     * The no-argument form gives an empty name, id 0 and no thumbnails.
     */
    constructor() : this("", 0, listOf())

    override fun id(): Any {
        return id
    }

    override fun content(): Any {
        return ViewContent(name, id, thumbnails)
    }

    override fun toString(): String {
        return "IconRelatedView(id=$id, name=$name, thumbnails=$thumbnails)"
    }

    inner class ViewContent(
        val name: String,
        val id: Int,
        val thumbnails: List<Thumbnail>
    ) {

        override fun equals(other: Any?): Boolean {
            return other is ViewContent &&
                    id == other.id &&
                    name == other.name &&
                    thumbnails == other.thumbnails
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            // Unlike the outer hashCode, the parts are added without a multiplier; equal content
            // still gives equal hashes, which equals needs.
            result = name.hashCode() + result
            result = thumbnails.hashCode() + result
            return result
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconRelatedView) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (thumbnails != other.thumbnails) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + thumbnails.hashCode()
        return result
    }
}
