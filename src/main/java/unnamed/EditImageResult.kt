/*
 * Holds a family string, a list of creations, and optional slot results that default to null.
 */
package unnamed

data class EditImageResult(
    val family: String,
    val creations: List<CreationDto>,
    val slotResults: List<CreationDto>? = null
)
