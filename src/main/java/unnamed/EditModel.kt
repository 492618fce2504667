/*
 * Describes an editable model's limits and options, and chooses a resolution to start with from
 * those it offers.
 */
package unnamed

data class EditModel(
    val slug: String,
    val name: String?,
    val maxImages: Int,
    val resolutions: List<String>,
    val defaultResolution: String?,
    val aspectRatios: List<String> = emptyList(),
    val aspectRatioDimensions: Map<String, StyleRequestSizes> = emptyMap(),
    val unlimitedMode: UnlimitedModeConfig?,
    val isPremium: Boolean,
    val referenceTypes: Set<String> = emptySet(),
    val maxReferences: Int? = null,
    val maxOutputSide: Int? = null,
    val maxTotalPixels: Long? = null
) {
    val hasResolutions: Boolean get() = resolutions.isNotEmpty()

    /**
     * The default is used only if it is listed, then "2k", then the first entry; for example,
     * ["1k","4k"] with a null default gives "1k".
     */
    fun pickResolution(): String? = when {
        !hasResolutions -> null
        defaultResolution in resolutions -> defaultResolution
        "2k" in resolutions -> "2k"
        else -> resolutions.first()
    }
}
