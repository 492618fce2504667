/*
 * Value type for a container flag with optional video and audio MIME types, at least one of which
 * must be set; equality, hash and text all use the three fields.
 */
package unnamed

internal class FormatCombo(container: Int, val videoMime: String?, val audioMime: String?) {
    // Stored as a flag, printed and hashed as 0 or 1
    val container: Boolean = container != 0

    init {
        // Construction throws IllegalArgumentException when both MIME types are null.
        require(videoMime != null || audioMime != null) {
            "FormatCombo must have at least one valid track. Both videoMime and audioMime cannot be null."
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FormatCombo) {
            return false
        }
        return container == other.container && videoMime == other.videoMime && audioMime == other.audioMime
    }

    override fun hashCode(): Int {
        // Example: container true with both MIME types null gives 1*31 = 31, then (31+0)*31 = 961,
        // then 961.
        var result = (if (container) 1 else 0).hashCode() * 31
        result = (result + (videoMime?.hashCode() ?: 0)) * 31
        return result + (audioMime?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "FormatCombo(container=${if (container) 1 else 0}, videoMime=$videoMime, audioMime=$audioMime)"
}
