package unnamed

/** One choice of a dropdown: the raw value sent back on selection, and the label shown for it. */
data class ItemKey(val key: String, val label: String?)
