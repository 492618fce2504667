package unnamed

/** A reference sent with an agent message: its kind ("creation"), id and media type. */
data class AttachmentRef(val type: String, val identifier: String, val mediaType: String)
