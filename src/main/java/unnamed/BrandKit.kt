package unnamed

/** A brand kit of the brand-kit list. */
data class BrandKit(
    val id: String,
    val name: String,
    val description: String?,
    val status: BrandKitStatus,
    val logoUrl: String?,
    val swatches: List<BrandKitColor>,
    val isOfficial: Boolean,
    val isOwner: Boolean,
    val templatesCount: Int,
)
