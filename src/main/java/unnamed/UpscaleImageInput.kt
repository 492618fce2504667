/*
 * Upscale request inputs; LinkedHashMap keeps form values in insertion order.
 */
package unnamed

data class UpscaleImageInput(
    val source: EditSource,
    val modeSlug: String,
    val formValues: LinkedHashMap<String, Any?>,
    val forceCredits: Boolean?,
    val folderReference: String?,
)
