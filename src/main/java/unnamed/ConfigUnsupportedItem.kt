package unnamed

/** A preset list entry whose [type] the app cannot show; it is kept so the list keeps its size. */
data class ConfigUnsupportedItem(val type: String)
