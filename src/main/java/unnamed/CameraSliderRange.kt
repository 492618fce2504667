/*
 * Holds a slider's min, max and default values; withDefault returns a copy with only the default
 * replaced.
 */
package unnamed

data class CameraSliderRange(
    val min: Int,
    val max: Int,
    val default: Int,
) {
    fun withDefault(default: Int) = copy(default = default)
}
