package unnamed

/** Told when a brand kit row is tapped. */
fun interface BrandKitSelectListener {
    fun onBrandKitSelected(item: BrandKitView)
}
