/*
 * Immutable export settings where every field has a default, so callers name only the fields they
 * change.
 */
package ly.img.engine

import androidx.annotation.Keep

@Keep
data class ExportOptions(
    val pngCompressionLevel: Int = 5,
    val jpegQuality: Float = 0.9f,
    val webpQuality: Float = 1f,
    val targetWidth: Float? = null,
    val targetHeight: Float? = null,
    val exportPdfWithHighCompatibility: Boolean = true,
    val exportPdfWithUnderlayer: Boolean = false,
    val underlayerSpotColorName: String = "",
    val underlayerOffset: Float = 0.0f,
)
