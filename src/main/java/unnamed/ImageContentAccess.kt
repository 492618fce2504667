package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Generation settings a use case opens its tool with (model family and mode, duration, seed,
 * camera, aspect ratio, prompts, style and effect, seed and reference images, prompt switches).
 */
@Parcelize
data class ImageContentAccess(
    val family: String? = null,
    val mode: String? = null,
    val time: Int? = null,
    val seed: Int? = null,
    val camera: String? = null,
    val aspectRatioId: Int? = null,
    val inputPrompt: String? = null,
    val hiddenPrompt: String? = null,
    val generatePrompt: Boolean? = null,
    val styleId: Int? = null,
    val effectId: Int? = null,
    val seedImage: SeedImage? = null,
    val referenceImages: List<ReferenceImage>? = null,
    val promptWithIA: Boolean = false,
    val randomPrompt: Boolean = false,
    val requireCharacter: Boolean? = null,
    val inputUsage: String? = null,
) : Parcelable
