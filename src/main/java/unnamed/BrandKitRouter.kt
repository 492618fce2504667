package unnamed

/** Told by the brand kit selector when the kit that was selected has been deleted. */
fun interface BrandKitRouter {
    fun onSelectedKitDeleted(deleted: Boolean)
}
