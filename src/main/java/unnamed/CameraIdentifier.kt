/*
 * Identifies a camera by an ordered list of one or more camera ID strings plus an optional compat
 * ID, with value equality over both. The Factory builds the list from one ID and an optional
 * second, either directly or from two ZoomControlImpl objects.
 */
package unnamed

class CameraIdentifier(
    val cameraIds: ArrayList<String>,
    val compatId: ValueSource?
) {
    init {
        // The non-empty check runs at construction, before any other member reads cameraIds.
        ValidationHelpers.requireArgumentText(cameraIds.isNotEmpty(), "Camera ID set cannot be empty.")
    }

    fun getInternalId2(): String {
        // Valid only for single-ID identifiers; a two-ID identifier fails this check.
        ValidationHelpers.requireArgumentMessage(
            cameraIds.size == 1,
            "getInternalId() is only available for single-camera identifiers."
        )
        return cameraIds.first()
    }

    override fun equals(out: Any?): Boolean {
        if (this === out) return true
        if (out !is CameraIdentifier) return false
        // List equality is order-sensitive, so [a, b] and [b, a] differ.
        return cameraIds == out.cameraIds &&
            compatId == out.compatId
    }

    override fun hashCode(): Int {
        var result = cameraIds.hashCode()
        result = 31 * result + (compatId?.hashCode() ?: 0)
        return result
    }

    override fun toString() = buildString {
        append("CameraIdentifier{")
        append("cameraIds=${cameraIds.joinToString(",")}")
        compatId?.let { id -> append(", compatId=$id") }
        append('}')
    }

    companion object Factory {
        fun create(id: String, secondId: String?, compatId: CompatIdValue?): CameraIdentifier {
            val list = ArrayList<String>()
            list.add(id)
            secondId?.let { list.add(it) }
            return CameraIdentifier(list, compatId)
        }
        fun fromPair(left: ZoomControlImpl, right: ZoomControlImpl?): CameraIdentifier {
            val secondId = right?.let { it.cameraInfo.cameraId() }
            // The cast throws ClassCastException unless left's config is CameraSettings.Resolved.
            val compatId = (left.config as CameraSettings.Resolved).compatId
            val id = left.cameraInfo.cameraId()
            return create(
                id,
                secondId,
                compatId
            )
        }
    }
}
