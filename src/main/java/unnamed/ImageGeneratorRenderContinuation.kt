package unnamed

import com.daltarel.freepik.features.tti.framework.remote.model.CinematographerRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.ColorPaletteItemScheme
import com.daltarel.freepik.features.tti.framework.remote.model.ImageReferenceTaggedScheme
import com.daltarel.freepik.features.tti.framework.remote.model.RenderImageRequestScheme
import com.daltarel.freepik.features.tti.framework.remote.model.RenderV4MetadataScheme

/**
 * Builds the render request from the generator choices, posts it under folderReference and maps
 * the returned creation to the domain model.
 */
suspend fun renderImageContinuation(
    source: ImageGeneratorPikasoApiDataSource,
    modifiers: List<CreationModifier>?,
    imageReferences: List<ImageReferenceTaggedScheme>?,
    colorPalette: List<ColorPaletteColor>?,
    inputPrompt: String,
    aspectRatio: String,
    mode: String,
    forceCredits: Boolean?,
    isAiPrompt: Boolean,
    family: String,
    prompt: String,
    width: Int,
    height: Int,
    resolution: String?,
    quality: String?,
    seed: Int,
    thinkingLevel: String?,
    useGoogleSearch: Boolean?,
    variant: String?,
    transparentBackground: Boolean?,
    imageIndex: Int,
    numImages: Int,
    requestToken: String?,
    colorPaletteId: Int?,
    cinematographer: CinematographerRequestScheme?,
    folderReference: String
): RenderResponse {
    // Empty lists become null, so an empty input goes out the same as a missing one.
    val modifiersScheme = modifiers?.map { with(source) { it.toScheme() } }?.takeIf { it.isNotEmpty() }
    // The references go as tagged; an empty reference list becomes null like the others.
    val referencesTagged = imageReferences
        ?.takeIf { it.isNotEmpty() }
    val paletteItems = colorPalette?.map { ColorPaletteItemScheme(it.color, it.weight) }?.takeIf { it.isNotEmpty() }

    // unlimited is true here only when forceCredits is explicitly false; null and true both
    // give false.
    val metadataScheme = RenderV4MetadataScheme(
        inputPrompt = inputPrompt,
        aspectRatio = aspectRatio,
        mode = mode,
        unlimited = forceCredits == false,
        smartPrompt = isAiPrompt
    )

    // The top-level force_credits passes forceCredits through unchanged, so null stays null,
    // unlike the metadata flag.
    val request = RenderImageRequestScheme(
        mode = mode,
        family = family,
        prompt = prompt,
        width = width,
        height = height,
        aspect_ratio = aspectRatio,
        resolution = resolution,
        quality = quality,
        seed = seed,
        thinking_level = thinkingLevel,
        use_google_search_tool = useGoogleSearch,
        variant = variant,
        transparent_background = transparentBackground,
        smart_prompt = isAiPrompt,
        image_index = imageIndex,
        num_images = numImages,
        request_token = requestToken,
        force_credits = forceCredits,
        modifiers = modifiersScheme,
        image_references = referencesTagged,
        color_palette = paletteItems,
        color_palette_id = colorPaletteId,
        metadata = metadataScheme,
        cinematographer = cinematographer
    )

    val response = source.api.renderImage(request, folderReference)
    return RenderResponse(response.creation.toDomain())
}
