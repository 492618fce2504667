/*
 * Maps effect names to keys; each key equals its name except ultraDetail, which becomes
 * ultra_detail.
 */
package unnamed

internal object EffectKeyMapping {
    val effectKeys = mapOf(
        "creativity" to "creativity",
        "resemblance" to "resemblance",
        "hdr" to "hdr",
        "fractality" to "fractality",
        "engine" to "engine",
        "sharpness" to "sharpness",
        "grain" to "grain",
        "ultraDetail" to "ultra_detail"
    )
}
