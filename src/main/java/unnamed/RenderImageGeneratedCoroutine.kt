/*
 * Builds one render request from the caller's prompt, size, style and reference options and sends
 * it with folderReference through the owner's api. The returned creation is converted to its
 * domain form and wrapped in a RenderImageResult. Optional lists are mapped item by item and
 * become null when empty. The input prompt, aspect ratio, mode, credits flag and AI-prompt flag
 * are also written into the metadata, which is then extended with the magnificOne options.
 */
package unnamed

import com.daltarel.freepik.features.tti.framework.remote.model.CinematographerRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.ColorPaletteItemScheme
import com.daltarel.freepik.features.tti.framework.remote.model.ImageReferenceTaggedScheme
import com.daltarel.freepik.features.tti.framework.remote.model.RenderImageRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.RenderV4MetadataScheme
import com.daltarel.freepik.features.tti.framework.remote.model.withMagnificOne

/**
 * Several constructor names differ from the request fields: isAiPrompt becomes isRedrawAiPrompt
 * and cinematographer becomes camera. inputPrompt reaches only the metadata, while prompt is the
 * top-level prompt.
 */
class RenderImageGeneratedCoroutine(
    private val modifiers: List<ImageModifier>?,
    private val imageReferences: List<ImageEntry>?,
    private val colorPalette: List<ColorPaletteColor>?,
    private val inputPrompt: String,
    private val aspectRatio: String,
    private val mode: String,
    private val forceCredits: Boolean?,
    private val isAiPrompt: Boolean,
    private val magnificOne: MagnificOptions,

    private val family: String,
    private val prompt: String,
    private val width: Int,
    private val height: Int,
    private val resolution: String,
    private val quality: String,
    private val seed: Int,
    private val thinkingLevel: String,
    private val useGoogleSearch: Boolean?,
    private val variant: String,
    private val transparentBackground: Boolean?,
    private val imageIndex: Int,
    private val numImages: Int,
    private val requestToken: String,
    private val colorPaletteId: Int?,
    private val cinematographer: CinematographerRequestScheme,
    private val brandKitId: String,
    private val brandKitTemplateSlug: String,
    private val owner: ImageGeneratorPikasoApiDataSource,
    private val folderReference: String
) {
    suspend fun run(): RenderImageResult {
        // forceCredits stays nullable at the top level, but the metadata gets forceCredits ==
        // true, so a null there is sent as false.
        val renderImageResponse = owner.api.renderImage(
            data = RenderImageRequestScheme(
                mode = mode,
                aspectRatio = aspectRatio,
                family = family,
                prompt = prompt,
                width = width,
                height = height,
                resolution = resolution,
                quality = quality,
                seed = seed,
                thinkingLevel = thinkingLevel,
                useGoogleSearch = useGoogleSearch,
                variant = variant,
                transparentBackground = transparentBackground,
                isRedrawAiPrompt = isAiPrompt,
                imageIndex = imageIndex,
                numImages = numImages,
                requestToken = requestToken,
                forceCredits = forceCredits,
                modifiers = modifiers?.map {
                    // Each modifier is converted by the owner's toScheme. An empty result becomes
                    // null, so a null list and an empty list send the same thing.
                    owner.toScheme(it)
                }?.takeIf { it.isNotEmpty() },
                imageReferences = imageReferences?.map {
                    // A missing reference is sent as an empty string, while the analyzed and space
                    // fields pass through unchanged.
                    ImageReferenceTaggedScheme(
                        reference = it.reference ?: "",
                        analyzedReference = it.analyzedReference,
                        spaceReference = it.spaceReference,
                        spaceAnalyzedReference = it.spaceAnalyzedReference
                    )
                }?.takeIf { it.isNotEmpty() },
                colorPalette = colorPalette?.map {
                    ColorPaletteItemScheme(
                        name = it.name,
                        hex = it.hex
                    )
                }?.takeIf { it.isNotEmpty() },
                colorPaletteId = colorPaletteId,
                metadata = RenderV4MetadataScheme(
                    inputPrompt = inputPrompt,
                    aspectRatio = aspectRatio,
                    mode = mode,
                    forceCredits = forceCredits == true,
                    isRedrawAiPrompt = isAiPrompt
                ).withMagnificOne(magnificOne),
                camera = cinematographer,
                brandKitId = brandKitId,
                brandKitTemplateSlug = brandKitTemplateSlug
            ),
            folderReference = folderReference
        )

        return RenderImageResult(
            entity = renderImageResponse.creation.toDomain()
        )
    }
}
