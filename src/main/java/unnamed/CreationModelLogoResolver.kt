/*
 * Looks up a model's logo and display name in injected maps, keyed by creation type. For
 * "text-to-image" the key is the slug alone. For "video-generator" it is "family/slug", so family
 * "f" and slug "s" look up "f/s". Any other type, or a missing key, gives an empty string.
 */
package unnamed

data class CreationModelLogoResolver(
    private val imageLogoMap: Map<String, String>,
    private val videoLogoMap: Map<String, String>,
    private val imageNameMap: Map<String, String>,
    private val videoNameMap: Map<String, String>
) {
    fun getLogo(type: String, slug: String, family: String): String = if (type == "text-to-image")
        imageLogoMap[slug] ?: ""
    else if (type == "video-generator") {
        videoLogoMap["$family/$slug"] ?: ""
    } else ""

    fun getName(type: String, slug: String, family: String): String = if (type == "text-to-image") imageNameMap[slug]
        ?: "" else if (type == "video-generator") {
        videoNameMap["$family/$slug"] ?: ""
    } else ""
}
