package unnamed

/** Told when a style of a creator's style grid is tapped. */
fun interface CreatorStyleAdapterListener {
    fun onStyleSelected(item: StyleUiItem)
}
