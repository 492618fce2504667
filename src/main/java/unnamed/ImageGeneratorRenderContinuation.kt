package unnamed

import com.daltarel.freepik.features.collections.framework.remote.schemes.CreationScheme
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
    imageReferences: List<TaggedImageReference>?,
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
    resolution: String,
    quality: String,
    seed: Int,
    thinkingLevel: String,
    useGoogleSearch: Boolean?,
    variant: String,
    transparentBackground: Boolean?,
    imageIndex: Int,
    numImages: Int,
    requestToken: String,
    colorPaletteId: Int?,
    cinematographer: CinematographerRequestScheme?,
    folderReference: String
): RenderResponse {
    // Empty lists become null, so an empty input goes out the same as a missing one.
    val modifiersScheme = modifiers?.map { source.toModifierScheme(it) }?.takeIf { it.isNotEmpty() }
    // A missing image becomes an empty string, and an empty reference list becomes null like the
    // others.
    val referencesTagged = imageReferences
        ?.map { ImageReferenceTaggedScheme(it.image.orEmpty(), it.label, it.type, it.category) }
        ?.takeIf { it.isNotEmpty() }
    val paletteItems = colorPalette?.map { ColorPaletteItemScheme(it.color, it.weight) }?.takeIf { it.isNotEmpty() }

    // selectedNotGem is true here only when forceCredits is explicitly false; null and true both
    // give false.
    val metadataScheme = RenderV4MetadataScheme(
        originalPrompt = inputPrompt,
        aspectRatio = aspectRatio,
        mode = mode,
        selectedNotGem = forceCredits == false,
        selectedFromWizard = isAiPrompt
    )

    // The top-level selectedNotGem passes forceCredits through unchanged, so null stays null,
    // unlike the metadata flag.
    val request = RenderImageRequestScheme(
        mode = mode,
        model = family,
        prompt = prompt,
        width = width,
        height = height,
        aspectRatio = aspectRatio,
        resolution = resolution,
        quality = quality,
        seed = seed,
        thinkingLevel = thinkingLevel,
        useGoogleSearch = useGoogleSearch,
        variant = variant,
        transparentBackground = transparentBackground,
        selectedFromWizard = isAiPrompt,
        imageIndex = imageIndex,
        numImages = numImages,
        requestToken = requestToken,
        selectedNotGem = forceCredits,
        modifiers = modifiersScheme,
        imageReferences = referencesTagged,
        colorPalette = paletteItems,
        colorPaletteId = colorPaletteId,
        v4Metadata = metadataScheme,
        cinematographer = cinematographer
    )

    val response = source.api.renderImage(request, folderReference)
    return RenderResponse(response.creation.toDomain())
}
