package unnamed

/** Media shown with a workflow app input's description. */
data class DescriptionMedia(@JvmField val url: String, @JvmField val thumbnailUrl: String?)
