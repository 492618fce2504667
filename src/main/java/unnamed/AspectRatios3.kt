package unnamed

import kotlin.math.abs

object AspectRatios {

    // (width, height)
    private val PRESETS: Map<String, ImageSize2> =
        mapOf(
            "1:1"  to ImageSize2(1024, 1024),
            "4:3"  to ImageSize2(1152, 896),
            "3:4"  to ImageSize2(896,1152),
            "16:9" to ImageSize2(1344, 768),
            "9:16" to ImageSize2(768, 1344),
            "3:2"  to ImageSize2(1216, 832),
            "2:3"  to ImageSize2(832, 1216)
        )

    /**
     * Returns width divided by height for "W:H", or null for a wrong part count, non-numbers or a
     * zero height. For example "16:9" gives about 1.78.
     */
    fun parseRatio(aspect: String): Float? {
        val parts = aspect.split(":")
        if (parts.size != 2) return null
        val num = parts[0].toFloatOrNull() ?: return null
        val den = parts[1].toFloatOrNull()?.takeIf { it != 0f } ?: return null
        return num / den
    }

    data class Output(
        val aspectRatio: String,
        val size: ImageSize2
    )

    fun pickAspectRatio(
        naturalWidth: Int,
        naturalHeight: Int,
        model: GptImage2Model?
    ): Output {
        // 1-2. Model's supported aspect ratios, filter out "auto" and invalid
        val modelAspects =
            model?.aspectRatios?.filterNot { aspect ->
                aspect == "auto" || parseRatio(aspect) == null
            }

        // 2. Fall back to defaults when model list is missing or empty
        val candidates =
            modelAspects?.takeIf { it.isNotEmpty() } ?: PRESETS.keys.toList()

        // 3. Pick closest aspect ratio to the image's natural aspect
        val pickedAspect =
            if (naturalWidth <= 0 || naturalHeight <= 0) {
                // Degenerate input: prefer "1:1" if present, else first candidate
                candidates.firstOrNull { it == "1:1" }
                    ?: candidates.first()
            } else {
                // For example, 1920x1080 gives 1.78, closest to "16:9". 1000x1000 gives 1.0, which
                // picks "1:1".
                val naturalRatio = naturalWidth.toFloat() / naturalHeight.toFloat()

                candidates.minByOrNull { aspect ->
                    val r = parseRatio(aspect) ?: 1f
                    abs(r - naturalRatio)
                } ?: "1:1"
            }

        // 4. Resolve exact pixel dims into model then defaults fallback
        val size =
            model?.aspectRatioDimensions?.get(pickedAspect)
                ?: PRESETS[pickedAspect]
                ?: PRESETS.getValue("1:1")

        return Output(
            aspectRatio = pickedAspect,
            size = size
        )
    }
}
