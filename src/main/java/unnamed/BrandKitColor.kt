package unnamed

/** One colour of a brand kit palette. */
data class BrandKitColor(
    val hex: String?,
    val role: String?,
    val tier: String?,
    val source: String?,
    val name: String?,
)
