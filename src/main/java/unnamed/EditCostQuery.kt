/*
 * Holds the parameters of an edit cost query. Only modelSlug is required, quantity defaults to 1,
 * and every other field is nullable and defaults to null.
 */
package unnamed

data class EditCostQuery(
    val modelSlug: String,
    val quantity: Int = 1,
    val resolution: String? = null,
    val quality: String? = null,
    val mode: String? = null,
    val isLora: Boolean? = null,
    val imageReferences: List<String>? = null,
    val modifiers: List<EditCostModifier>? = null,
    val numberOfImages: Int? = null,
    val scale: String? = null,
    val imageWidth: Int? = null,
    val imageHeight: Int? = null,
    val creationIdentifier: String? = null,
    val relightMode: String? = null,
    val forceCredits: Boolean? = null,
)
