/*
 * Builds the aspect-ratio choices from the keys of AspectRatios2.ASPECT_RATIOS, then appends
 * CUSTOM, which has no ratio.
 */
package unnamed

data class ResizeAspectRatio(
    val id: String,
    val ratioValue: Float?
) {
    companion object {
        val CUSTOM = ResizeAspectRatio(
            id = "custom",
            ratioValue = null
        )

        val ASPECT_RATIOS = AspectRatios2.ASPECT_RATIOS.keys.map { ratio ->
            val parts = ratio.split(":")
            val width = parts.getOrNull(0)?.toFloatOrNull()
            val height = parts.getOrNull(1)?.toFloatOrNull()

            // A key is read as width:height, so "16:9" gives 16 / 9 ≈ 1.78. A key that does not
            // parse, or has a height of 0, gets 1f.
            ResizeAspectRatio(
                id = ratio,
                ratioValue = if (width != null && height != null && height != 0f) width / height else 1f
            )
        } + CUSTOM
    }
}
