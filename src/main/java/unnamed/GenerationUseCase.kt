/*
 * Rebuilds an image generator's view state from stored generation metadata. buildGenerationResult
 * resolves the model and its settings, then the aspect ratio, the selected modifiers, the
 * reference images, the root folder, the amount, the resolution and the quality. It packs all of
 * these into one ImageGeneratorWrapperView. resolveCreationUris does the reference step: it
 * requests URLs for all images in one batch and attaches each match as a preview.
 */
package unnamed

import android.net.Uri

class GenerationUseCase(
    private val promptRepository: PromptMapper,
    private val effectMapper: FreepikUtils,
    private val creationClient: PrepareImageReferencesUseCase,
    private val configProvider: FlowRepository
) {
    /**
     * Output keeps the input order but drops references with no matching prepared URL, so it can
     * be shorter than the input. Null or empty input returns early without calling the client.
     */
    suspend fun resolveCreationUris(image: List<TaggedImageReference>?): List<TaggedImageReference> {
        if (image == null || image.isEmpty()) return emptyList()

        // Each image is sent with a "creation:" prefix. For example, image "abc" is requested as
        // "creation:abc".
        val creationIds = image.map { "creation:${it.image}" }
        val result = creationClient.prepareReferencesAsync(creationIds)
        val updatedList = mutableListOf<TaggedImageReference>()
        for (img in image) {
            // Results are matched by comparing their image with the original value. If several
            // results match, the first one wins.
            val working = result.firstOrNull { it.image == img.image }?.url
            working?.let { img.copy(preview = Uri.parse(it)) }?.let(updatedList::add)
        }
        return updatedList
    }

    /**
     * Steps run in a fixed order because later ones depend on earlier results. The aspect ratio,
     * dimension, references, resolution and quality all depend on the config resolved first.
     */
    suspend fun buildGenerationResult(
        metadata: ImageGenerationMetadata?,
        models: List<AiModelItem>,
        allStyles: List<Any>,
        allEffects: List<ImageItem>,
        allCharacters: List<Any>,
        allProducts: List<Any>
    ): ImageGeneratorWrapperView {

        // The same metadata mode selects the model settings and also the feature whose aspect
        // ratios are searched.
        val generalAspectUnits = metadata?.mode

        // 1. Resolve Model
        val familyMode = ImageContentAccess(mode = generalAspectUnits)
        var originView = promptRepository.toOptionModel(models, familyMode)
        var config = promptRepository.fetchSettings(models, familyMode)

        // An unknown or missing mode retries with "auto". Config may still be null after that, and
        // later steps then fall back to defaults or null.
        if (config == null) {
            val defMode = ImageContentAccess(mode = "auto")
            originView = promptRepository.toOptionModel(models, defMode)
            config = promptRepository.fetchSettings(models, defMode)
        }

        // 2. Resolve Aspect Ratio
        val res = metadata?.aspectRatio
        // The stored ratio is used only when the chosen family has a feature named after the mode
        // and that feature lists the ratio. All of these comparisons ignore case. Otherwise a
        // dimension is resolved from the models and config with no requested ratio.
        val activeFamily = models.find { it.name.equals(originView?.name, ignoreCase = true) }
        val activeAspectRatio = activeFamily
            ?.features?.find { it.name.equals(generalAspectUnits, ignoreCase = true) }
            ?.aspectRatios?.find { it.ratio.equals(res, ignoreCase = true) }

        val finalSizeView = if (activeAspectRatio != null) {
            effectMapper.toAspectRatioItem(activeAspectRatio, isSelected = false)
        } else {
            promptRepository.resolveDimension(models, originView, config, aspectRatio = null)
        }

        // 3. Helper functions para mapear modifiers
        val allSelectedModifiers = metadata?.modifiers ?: emptyList()

        // FIND MAIN STYLE
        val autoStyle = CommonUtils.findStyleView(allSelectedModifiers, allStyles)

        // ISOLATE UNKNOWN VIEWS
        val unkownViews = CommonUtils.filterUnknownViews(allSelectedModifiers, allEffects)

        // Split into Effects and Palettes
        // Effects: Those NOT in CinematicAttributes
        val localEffects = unkownViews
            .filter { csv -> !CinematicAttributes.attributes.contains(csv.type) }

        // Palettes: Those IN CinematicAttributes
        val localPalettes = unkownViews
            .filter { csv -> CinematicAttributes.attributes.contains(csv.type) }
        // FILTER CHARACTERS
        val localCharacters = CommonUtils.filterCharacterViews(allSelectedModifiers, allCharacters)

        // FILTER PRODUCTS
        val localProducts = CommonUtils.filterProductViews(allSelectedModifiers, allProducts)

        // 4. Build Photo Reference model
        val capturedPhotos = resolveCreationUris(metadata?.references)
        // Reference images are resolved against the active config, so they are built only after
        // the config fallback above.
        val photoModels = CommonUtils.resolveTextStyle(config, capturedPhotos, models)

        // 5. Build Folder View
        val rootBaseModel = configProvider.buildFlow()
        // The folder view exists only when a base config is returned. It counts as shared if
        // either shared or sharedWithMe is set.
        val initialConfig = fetchThumbnail(rootBaseModel)
        val rootFolder = initialConfig?.let { baseConfig ->
            FolderView(
                folderId = baseConfig.folderId,
                name = baseConfig.name,
                reference = baseConfig.reference,
                userId = baseConfig.userId,
                parentId = baseConfig.parentId,
                parentReference = baseConfig.parentReference,
                createdAt = baseConfig.createdAt,
                updatedAt = baseConfig.updatedAt,
                deletedAt = baseConfig.deletedAt,
                isPublic =baseConfig.isPublic,
                totalFiles = baseConfig.totalFiles,
                totalFolders = baseConfig.totalFolders,
                type = baseConfig.type,
                shared = baseConfig.shared || baseConfig.sharedWithMe,
                isSelected = false,
                showOptionsButton = true
            )
        }

        // 6. Build Views dependientes de la configuración activa
        val promptView = GeneratorPromptView(prompt = metadata?.prompt ?: "")

        // Maximum amount falls back to 12 when no config is active
        val resAmount = config?.maxAmount ?: 12
        // The config's maxAmount, or 12 without a config, is passed as the counter's second
        // argument.
        val amountView = ImageCounterItem(1, resAmount, 4)

        val isReferenceImageEnabled = false

        val qlt = metadata?.resolution
        // A stored resolution is kept only if the config lists it. For example, a stored C with
        // resolutions [A, B] yields A. Without a config or a resolution list the result is null.
        val targetResolution = if (qlt != null && config?.resolutions?.contains(qlt) == true) {
            qlt
        } else {
            config?.resolutions?.firstOrNull()
        }

        // Quality follows the same rule, but starts from the config's defaultQuality rather than
        // the metadata. It is used if listed, else the first quality, and null when no quality
        // list exists.
        val defaultQuality = config?.qualities?.let { list ->
            if (config.defaultQuality != null && list.contains(config.defaultQuality)) {
                config.defaultQuality
            } else {
                list.firstOrNull()
            }
        }

        val thinkingProValNano = false
        val seedSupported = false

        // 7. Construir ImageGeneratorWrapperView
        return ImageGeneratorWrapperView(
            familyMode = originView,
            aiMode = config,
            promptView = promptView,
            aspectRatio = finalSizeView,
            style = autoStyle,
            effects = localEffects,
            characters = localCharacters,
            products = localProducts,
            counterView = amountView,
            isAiPrompt = isReferenceImageEnabled,
            references = photoModels,
            resolution = targetResolution,
            quality = defaultQuality,
            folderView = rootFolder,
            cinematographer = metadata?.cinematographer,
            colorPalette = if (localPalettes.isNotEmpty()) localPalettes else null,
            unlimitedStatusView = null,
            thinkingLevel = thinkingProValNano,
            variant = null,
            seedEnabled = seedSupported
        )
    }
}
