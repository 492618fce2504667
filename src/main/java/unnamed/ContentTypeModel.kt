package unnamed

/** A resource licence: its type name and the page describing it. */
data class ContentTypeModel(val name: String, val description: String)
