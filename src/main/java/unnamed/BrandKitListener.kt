package unnamed

/** Told when a template row of a brand kit is tapped. */
fun interface BrandKitListener {
    fun selectBrandKit(item: BrandKitItem)
}
