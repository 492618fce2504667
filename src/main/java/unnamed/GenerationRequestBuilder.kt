/*
 * Turns a stored Creation into the image generator's view state by matching its model, mode,
 * aspect ratio, modifiers, cinematographer settings, references and selected folder against the
 * catalogues passed in. assembleDetails resolves the model and settings first, because the mode,
 * ratio, counter limit, resolution and quality all depend on them. It then splits the modifiers
 * into effects, cinematic styles, characters and products. buildImageItems resolves reference
 * strings through the injected use case, and the companion helper swaps a stored cinematographer
 * value for its catalogue entry.
 */
package unnamed

import com.daltarel.freepik.features.lora.presentation.model.LoraView

import android.net.Uri

class GenerationRequestBuilder(
    private val promptRepository: PromptMapper,
    private val styleMapper: FreepikUtils,
    private val uriResolver: PrepareImageReferencesUseCase,
    private val settingsStore: SelectedFolderDao,
) {

    companion object {
        // Swaps the value for the matching catalogue item of the category, keeping it when there is none
        @JvmStatic
        fun findMatchingValue(
            imageItems: List<EffectView>,
            value: CinematographerAttribute?,
            category: String,
        ) = if (value == null) null
        else imageItems
            .find { it.category == category && it.id == value.value }
            ?.let { hit -> CinematographerAttribute(hit.id, hit.label, hit.url) }
            ?: value
    }

    suspend fun buildImageItems(references: List<String>): List<TaggedImageReference> {
        if (references.isEmpty()) return emptyList()

        // A resolved item may match either the full reference or the form without the "creation:"
        // prefix.
        val sourceRefs = references.map { it.removePrefix("creation:") }
        val results = uriResolver.prepareReferencesAsync(references)

        val result: MutableList<TaggedImageReference> = mutableListOf()
        // Tags follow the input position, not the output position. If the first reference has no
        // match, it is skipped and the second still gets "@Img2".
        references.forEachIndexed { i, fullRef ->
            val srcRef = sourceRefs[i]
            val match = results.find { it.value == fullRef || it.value == srcRef }
            match?.smallThumbnailUrl?.let { url ->
                result.add(TaggedImageReference(srcRef, "@Img${i + 1}", Uri.parse(url)))
            }
        }

        return result
    }

    suspend fun assembleDetails(
        creation: Creation,

        modelGroups: List<AiModelItem>,
        styleViews: List<GenerationSettings>,
        imageItems: List<EffectView>?,
        pizzaList: List<LoraView>,
        strategyResultList: ArrayList<LoraView>,
        isPreset: Boolean,
    ): ImageGeneratorWrapperView {
        val requestedItem = ImageContentAccess(mode = creation.model)
        var model = PromptMapper.toOptionModel(modelGroups, requestedItem)
        var settings = promptRepository.fetchSettings(modelGroups, requestedItem)
        if (settings == null) {
            // Fall back to the "auto" mode for both the model and its settings
            val autoItem = ImageContentAccess(mode = "auto")
            model = PromptMapper.toOptionModel(modelGroups, autoItem)
            settings = promptRepository.fetchSettings(modelGroups, autoItem)
        }

        // The resolved settings' mode wins. The creation's own model string is used only when no
        // settings were found, even for auto.
        val mode = settings?.mode ?: creation.model

        // Model name, mode and ratio are all compared case-insensitively. Any miss along this
        // chain falls back to the repository's dimension for the resolved model and settings.
        val result1 = modelGroups.find { it.name.equals(model?.name, true) }
            ?.models?.find { it.mode.equals(mode, true) }
            ?.aspectRatios
            ?.find { it.ratio.equals(creation.aspectRatio, true) }
            ?.let { styleMapper.toAspectRatioItem(it, false) }
        val dimension = result1 ?: promptRepository.resolveDimension(modelGroups, model, settings, null)

        val style = findStyleView(creation.modifiers, styleViews)
        // Modifiers that are no style, character or product are looked up in the effect catalogue.
        val result2 = creation.modifiers
            .filter { it.modelType !in setOf("style", "character", "product") }
            .mapNotNull { modifier -> imageItems?.find { it.id == modifier.id.toString() } }
        // Effects whose category is listed in CinematicAttributes.attributes become cinematic
        // styles, and the rest stay plain effects.
        val modifiers = result2.filter { it.category !in CinematicAttributes.attributes }
        val cinematicModifiers = result2.filter { it.category in CinematicAttributes.attributes }
        val characters = filterCharacterViews(creation.modifiers, pizzaList)
        val products = filterProductViews(creation.modifiers, strategyResultList)

        val cp = creation.cinematographer
        val cinematographerModifiers = if (cp != null && imageItems != null) {
            // Each pair holds a stored id and the catalogue category it must be found in. Missing
            // ids and unmatched entries are dropped.
            val colorsToCheck = arrayOf(
                Pair(cp.filmStock?.value, "filmStock"),
                Pair(cp.movieLook?.value, "movieLook"),
                Pair(cp.lighting?.value, "cinematicLighting"),
                Pair(cp.shotType?.value, "shotType")
            )
            colorsToCheck
                .mapNotNull { (id, name) ->
                    id?.let { colorSilhouette -> imageItems.find { it.category == name && it.id == colorSilhouette } }
                }
                .takeIf { it.isNotEmpty() }
                .orEmpty()
        } else {
            emptyList()
        }

        // Cinematographer entries come first, so when both lists hold the same id, the
        // cinematographer one is kept. Items with an empty id are deduplicated by label, and an
        // empty result becomes null.
        val modifierPreview = ListUtils.concatLists(cinematographerModifiers, cinematicModifiers)
            .distinctBy { it.id.ifEmpty { it.label } }
            .takeIf { it.isNotEmpty() }

        // Only camera, lens brand, focal length and aperture are swapped for catalogue entries.
        // Shot type, film stock, look and lighting stay as stored.
        val cinematographer = if (cp != null && imageItems != null) {
            CinematographerView(
                camera = findMatchingValue(imageItems, cp.camera, "cinematicCamera"),
                lensBrand = findMatchingValue(imageItems, cp.lensBrand, "cinematicLensBrand"),
                focalLength = findMatchingValue(imageItems, cp.focalLength, "cinematicFocalLength"),
                aperture = findMatchingValue(imageItems, cp.aperture, "cinematicAperture"),
                shotType = cp.shotType,
                filmStock = cp.filmStock,
                movieLook = cp.movieLook,
                lighting = cp.lighting
            )
        } else {
            // Without a catalogue, the stored value is passed on as is, including null.
            cp
        }

        val references = if (isPreset) {
            // Presets skip loading creation references
            emptyList()
        } else {
            buildImageItems(creation.imageReferences)
        }

        val selectedFolder = settingsStore.load()
        // The stored folder is the selected one.
        val folderView = selectedFolder?.let { item ->
            FolderView(
                id = item.id,
                name = item.name,
                reference = item.reference,
                userId = item.userId,
                parentId = item.parentId,
                parentReference = item.parentReference,
                createdAt = item.createdAt,
                updatedAt = item.updatedAt,
                deletedAt = item.deletedAt,
                isPublic = item.isPublic,
                totalFiles = item.totalFiles,
                totalFolders = item.totalFolders,
                type = FolderType.entries.firstOrNull { it.name.equals(item.type, true) } ?: FolderType.FOLDER,
                shared = item.shared,
                isSelected = true,
                showOptionsButton = false,
            )
        }

        // The counter starts at one image and is capped by the settings' maxAmount, or by 12 when
        // there are no settings. Resolution keeps the creation's value only if the settings list
        // it, else it takes the first listed one. Quality tries the creation's value, then the
        // default, then the first listed one, and is null without settings.
        return ImageGeneratorWrapperView(
            familyMode = model,
            aiMode = settings,
            promptView = GeneratorPromptView(prompt = creation.prompt),
            aspectRatio = dimension,
            style = style,
            effects = modifiers,
            characters = characters,
            products = products,
            counterView = ImageCounterItem(
                amount = 1,
                maxAmount = settings?.maxAmount ?: 12,
            ),
            resolution = creation.resolution.takeIf { it in (settings?.resolutions ?: emptyList()) } ?: settings?.resolutions?.firstOrNull(),
            quality = settings?.qualities?.let { qualities ->
                creation.quality.takeIf { it in qualities }
                    ?: settings?.defaultQuality.takeIf { it in qualities }
                    ?: qualities.firstOrNull()
            },
            folderView = folderView,
            cinematographer = cinematographer,
            cinematicStyles = modifierPreview,
            references = resolveTextStyle(settings, references, modelGroups),
        )
    }
}
