/*
 * Value type that is equal by type and preview.
 */
package unnamed

/**
 * Data model for resources
 */
class Resource(
    val type: String,
    val preview: ImageInfo
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Resource) {
            return false
        }
        return type == other.type && preview == other.preview
    }

    /**
     * Hash combines type then preview with factor 31 over a fixed 1519 start, consistent with
     * equals.
     */
    override fun hashCode(): Int = (1519 + type.hashCode()) * 31 + preview.hashCode()

    /**
     * The printed id is always 1; there is no id field.
     */
    override fun toString(): String = "Resource(id=1, type=$type, preview=$preview)"
}
