// Written from its use in GenerateImageContinuation: the inputs of a text-to-image request (its loras, style loras,
// elements and size) and the request itself, sent through the text-to-image data source.
package unnamed

import com.daltarel.freepik.features.tti.framework.remote.model.CinematographerRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.ColorPaletteItemScheme
import com.daltarel.freepik.features.tti.framework.remote.model.ImageReferenceTaggedScheme
import kotlin.random.Random

/** The parts of a text-to-image request that the generator screen's options are turned into. */
object ImageGenerationInput {
    /** A character lora. */
    data class Lora(val id: Int, val name: String)

    /** A style lora. */
    data class StyleLora(val id: Int, val name: String)

    /** A product, effect or cinematic style, by its id, name and type ([key]). */
    data class Element(val id: Int, val name: String, val key: String?)

    /** The output size: the mode's resolution and quality. */
    data class Size(val resolution: String?, val quality: String?)
}

/**
 * A text-to-image generation: start-tti-v2 reserves one slot (request token) per image, then each slot
 * is rendered (render/v4, ImageGeneratorRenderContinuation) with the same options and the cinematographer.
 * Characters and style loras go as lora modifiers; the products, a style that is no lora and the effects
 * as plain ones. Right holds the started job, whose request tokens are the jobs to follow; a refused
 * start or render gives Left.
 */
suspend fun ImageGeneratorPikasoApiDataSource.generateImages(
    prompt: String,
    mode: String,
    aspectRatio: AspectRatioItem?,
    width: Int,
    height: Int,
    size: ImageGenerationInput.Size,
    referenceAndStyle: Boolean?,
    seed: Int?,
    quantity: Int,
    transparentBackground: Boolean?,
    thinkingLevel: String?,
    variant: String?,
    loras: List<ImageGenerationInput.Lora>,
    styleLoras: List<ImageGenerationInput.StyleLora>,
    element: List<ImageGenerationInput.Element>,
    smartPrompt: Boolean,
    style: GenerationSettings?,
    color: ColorPalette?,
    elements: List<ImageGenerationInput.Element>?,
    cinematographerOptions: CinematographerRequestScheme?,
    references: List<ImageReferenceTaggedScheme>,
    family: String?,
    folderReference: String,
): Either<ApiError, CreateImageJob> {
    val modifiers = loras.map { CreationModifier(it.id, it.name, "character", 1) } +
        styleLoras.map { CreationModifier(it.id, it.name, "style", 1) } +
        element.map { CreationModifier(it.id, it.name, it.key ?: "product") } +
        listOfNotNull(style?.takeIf { !it.isLora }?.let { CreationModifier(it.id, it.title, "style") }) +
        elements.orEmpty().map { CreationModifier(it.id, it.name, it.key.orEmpty()) }
    val palette = color?.colors
    val started = generateImage(prompt, mode, quantity, references, modifiers, aspectRatio?.ratio, null,
        palette?.map { ColorPaletteItemScheme(it.color, it.weight) }, family, folderReference)
    val job = when (started) {
        is Result2.Success -> started.value
        is Result2.Failure -> return Either.Left(started.error)
    }
    // With a seed each image takes the seed plus its index (42 gives 42, 43, 44); without one each
    // gets a random seed.
    job.requestTokens.orEmpty().forEachIndexed { index, token ->
        try {
            renderImageContinuation(this, modifiers, references, palette, prompt, aspectRatio?.ratio.orEmpty(), mode, null, smartPrompt,
                job.family, prompt, width, height, size.resolution, size.quality, seed?.plus(index) ?: (Random.nextInt(0, 1111111) + 9999),
                thinkingLevel, referenceAndStyle, variant, transparentBackground, index, quantity, token, color?.id, cinematographerOptions,
                folderReference)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            return Either.Left(ErrorMapper.mapThrowable(e))
        }
    }
    return Either.Right(job)
}
