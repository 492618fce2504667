/*
 * Holds a constant tag and a label with an optional poster URL.
 */
package unnamed

object ChipModels {
    const val TAG = "static"

    data class Chip(
        val label: String,
        val posterUrl: String?,
    )
}
