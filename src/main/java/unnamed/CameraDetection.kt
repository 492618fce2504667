/*
 * Detection settings that are never changed in place; a new prompt gives a new copy.
 */
package unnamed

data class CameraDetection(
    val mode: DetectionMode,
    val prompt: String?,
    val allowFullRotation: Boolean
) {
    fun withPrompt(value: String?) = copy(prompt = value)
}
