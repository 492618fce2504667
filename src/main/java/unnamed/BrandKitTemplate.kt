package unnamed

/** A template of a brand kit: its slug, name, the aspect ratios it suits and its first source image. */
data class BrandKitTemplate(
    val slug: String,
    val name: String,
    val aspectRatioCandidates: List<String>,
    val previewUrl: String?,
)
