package unnamed

/** A brand kit opened on its own: core palette and templates. */
data class BrandKitDetail(
    val id: String,
    val name: String,
    val status: BrandKitStatus,
    val corePaletteHex: List<String>,
    val templates: List<BrandKitTemplate>,
)
