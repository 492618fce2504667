package unnamed

/** Told when a brand kit row's delete button is tapped. */
fun interface BrandKitDeleteListener {
    fun onBrandKitDeleted(item: BrandKitView)
}
