/*
 * Holds the fields of a lora creation request, with isLora defaulting to true.
 */
package unnamed

data class CreateLora(
    val name: String,
    val type: String,
    val productType: String,
    val images: List<String>,
    val gender: String,
    val isLora: Boolean = true,
    val quality: String,
)
