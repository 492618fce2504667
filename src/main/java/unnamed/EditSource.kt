/*
 * Names an edit's source by image URL, creation sqid or creation id, each of which may be null.
 * Equality stays the data class's own over these three fields, and the constant zero terms keep
 * hashCode consistent with it.
 */
package unnamed

data class EditSource(
    val imageUrl: String?,
    val creationSqid: String?,
    val creationId: Long?,
) {
    override fun hashCode(): Int {
        var result = imageUrl?.hashCode() ?: 0
        result = result * 31 + (creationSqid?.hashCode() ?: 0)
        result = result * 31 + (creationId?.hashCode() ?: 0)
        // width and height are always 0 but still take part in the hash
        result = result * 31 + 0.hashCode()
        result = result * 31 + 0.hashCode()
        return result
    }

    override fun toString(): String {
        return "EditSource(imageUrl=$imageUrl, creationSqid=$creationSqid, creationId=$creationId, width=0, height=0)"
    }
}
