/*
 * Builds a GenerationOptions value from stored generation params and catalogs of models, colors,
 * presets, styles and elements. buildResult resolves the mode and model, falling back to "auto",
 * and snaps the aspect ratio to one the mode supports. It splits and dedupes presets, clamps
 * resolution and variant to what the mode lists, and reads project info from the first emission of
 * flagsProvider's project flow. When attachments are not skipped, buildResult calls
 * buildAttachments, which turns image ids into labelled URI attachments using the references that
 * translator prepares.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.flow.firstOrNull

class ImageRequestMapper(
    val modelRepository: InspirationRepository,
    val assetFetcher: FolderMapper2,
    val translator: ReferencePreparer,
    val flagsProvider: MessageSource
) {

    suspend
    /**
     * Prepares all references in one call, then matches each id against a reference by its raw id
     * or by its id without "creation:". Ids with no reference or no url are dropped. The label
     * uses the 1-based position in imageIds, and i advances even for dropped ids, so if the second
     * of three ids has no url, the labels are built from 1 and 3.
     */
    fun buildAttachments(imageIds: List<String>): List<Author> {
        if (imageIds.isEmpty()) {
            return emptyList()
        }
        val references = translator.prepareAll(imageIds)
        val attachments = ArrayList<Author>()
        var i = 0
        for (s in imageIds) {
            val creationId = s.removePrefix("creation:")
            val reference = references.firstOrNull { it.id == s || it.id == creationId }
            val url =
                reference?.url
            val attachment = if (url != null) {
                Author(
                    attachmentId = creationId,
                    displayLabel = JsonUtils.join(i + 1, "@Img"),
                    data = Uri.parse(url)
                )
            } else {
                null
            }
            if (attachment != null) {
                attachments.add(attachment)
            }
            i = i + 1
        }
        return attachments
    }

    suspend
    fun buildResult(
        params: GenerationParams,
        models: List<AiModelEntry>,
        colors: List<Any?>,
        presets: List<CinematicPreset>?,
        styles: List<Any?>,
        elements: ArrayList<Any?>,
        skipAttachments: Boolean
    ): GenerationOptions {
        var modeId = params.modeId
        val promptParams = PromptParams(mode = modeId)
        var model = InspirationRepository.findModel(models, promptParams)
        var mode = modelRepository.findMode(models, promptParams)
        if (mode == null) {
            // Fall back to the automatic mode when the requested one is unavailable
            val autoParams = PromptParams(mode = "auto")
            model = InspirationRepository.findModel(models, autoParams)
            mode = modelRepository.findMode(models, autoParams)
        }
        // If no mode was found even with "auto", the requested mode id is kept for the
        // aspect-ratio lookup.
        modeId = mode?.id ?: modeId
        val aspectRatio = params.aspectRatio
        val cinematicParams = params.cinematicParams
        // Both the model and its mode are matched case-insensitively; when either is missing, the
        // list of supported ratios is empty and nothing can resolve.
        val modelEntry = models.firstOrNull { it.id.equals(model?.id, ignoreCase = true) }
        val aspectRatios = modelEntry
            ?.modes?.firstOrNull { it.id.equals(modeId, ignoreCase = true) }
            ?.aspectRatios
            ?: emptyList()
        // An exact, case-insensitive value match is tried before any numeric matching.
        var resolvedAr = aspectRatios.firstOrNull { it.value.equals(aspectRatio, ignoreCase = true) }
        if (resolvedAr == null && aspectRatio != null) {
            val target = ReferenceMappers.parseRatio(aspectRatio)
            if (target != null) {
                val candidates = aspectRatios.mapNotNull { option ->
                    ReferenceMappers.parseRatio(option.value)?.let { Pair(option, it) }
                }
                // Pick the supported ratio closest to the requested one on a log scale
                val closest = candidates.minByOrNull {
                    // Comparing on a log scale treats 2x too wide and 2x too narrow alike. If the
                    // request parses to 16/9 and the options to 4/3 and 21/9, the scores are |ln
                    // 0.75| ≈ 0.29 and |ln 1.3125| ≈ 0.27, so 21:9 wins, whereas a plain
                    // difference would pick 4:3. Options that do not parse are skipped.
                    Math.abs(Math.log(it.second / target))
                }
                resolvedAr = closest?.first
            }
        }
        // When no ratio resolved, the repository supplies the default for the resolved model and
        // mode.
        val aspectRatioOption = if (resolvedAr != null) assetFetcher.mapAspectRatio(resolvedAr, false)
        else modelRepository.defaultAspectRatio(models, model, mode, null)
        val references = params.references
        val selectedColors = ReferenceMappers.mapColors(references, colors)
        val allPresets = ReferenceMappers.mapPresets(references, presets)
        // Presets outside CinematicCategories.all become the options' cinematicPresets; those
        // inside go on to cinematicSelections instead.
        val otherPresets = ArrayList<CinematicPreset>()
        for (preset in allPresets) {
            if (!CinematicCategories.all.contains(preset.category)) {
                otherPresets.add(preset)
            }
        }
        val cinematicPresets = ArrayList<CinematicPreset>()
        for (preset in allPresets) {
            if (CinematicCategories.all.contains(preset.category)) {
                cinematicPresets.add(preset)
            }
        }
        val mappedStyles = ReferenceMappers.mapStyles(references, styles)
        val mappedElements = ReferenceMappers.mapElements(references, elements)
        val selectedPresets: List<CinematicPreset>
        // Only the four chosen ids are looked up, in fixed order, each matched on both category
        // and id; unset or unknown ids are skipped.
        if (cinematicParams != null && presets != null) {
            val pairs = listOf(
                Pair(cinematicParams.filmStock?.id, "filmStock"),
                Pair(cinematicParams.movieLook?.id, "movieLook"),
                Pair(cinematicParams.lighting?.id, "cinematicLighting"),
                Pair(cinematicParams.shotType?.id, "shotType")
            )
            val matched = ArrayList<CinematicPreset>()
            for ((id, type) in pairs) {
                val preset = if (id != null) {
                    presets.firstOrNull { it.category == type && it.id == id }
                } else {
                    null
                }

                if (preset != null) {
                    matched.add(preset)
                }
            }
            selectedPresets = matched
        } else {
            selectedPresets = emptyList()
        }
        // Explicit selections come first, so they win deduplication over entries with the same key
        // taken from references.
        val combined = selectedPresets + cinematicPresets
        // Drop duplicates, keyed by id or by name when the id is empty
        val seen = HashSet<String>()
        val uniquePresets = ArrayList<CinematicPreset>()
        for (preset in combined) {
            val key = preset.id.ifEmpty { preset.name }
            if (seen.add(key)) {
                uniquePresets.add(preset)
            }
        }

        // An empty selection is passed as null rather than as an empty list.
        val cinematicSelections = uniquePresets.ifEmpty { null }
        // With a catalog, camera, lens brand, focal length and aperture are swapped for their
        // catalog entries, and the other four are passed through; without a catalog, the params
        // are used unchanged.
        val cinematicReference: ReferenceImage? = if (cinematicParams == null) {
            null
        } else if (presets != null) {
            ReferenceImage(
                matchPreset(presets, cinematicParams.camera, "cinematicCamera"),
                matchPreset(presets, cinematicParams.lensBrand, "cinematicLensBrand"),
                matchPreset(presets, cinematicParams.focalLength, "cinematicFocalLength"),
                matchPreset(presets, cinematicParams.aperture, "cinematicAperture"),
                cinematicParams.shotType,
                cinematicParams.filmStock,
                cinematicParams.movieLook,
                cinematicParams.lighting
            )
        } else {
            cinematicParams
        }
        val attachments: List<Author>
        if (skipAttachments) {
            attachments = emptyList()
        } else {
            attachments = buildAttachments(params.imageIds)
        }
        // Only the first emission is used, and a flow that completes empty gives no project.
        val projectSnapshot = flagsProvider.observeProject().firstOrNull()
        val activeProjectFilterInfo: ProjectInfo? = if (projectSnapshot != null) {
            // isPublic also covers shared projects; voiceovers are always turned off and music
            // always on.
            ProjectInfo(
                id = projectSnapshot.id,
                name = projectSnapshot.name,
                description = projectSnapshot.description,
                createdAt = projectSnapshot.createdAt,
                updatedAt = projectSnapshot.updatedAt,
                createdBy = projectSnapshot.createdBy,
                creationCount = projectSnapshot.creationCount,
                voiceoverCount = projectSnapshot.voiceoverCount,
                musicCount = projectSnapshot.musicCount,
                sfxCount = projectSnapshot.sfxCount,
                cacheBust = projectSnapshot.cacheBust,
                avatar = projectSnapshot.avatar,
                hasColorOverride = projectSnapshot.hasColorOverride,
                isPublic = projectSnapshot.isPublic || projectSnapshot.isShared,
                voiceoversEnabled = false,
                musicEnabled = true,
                creationsEnabled = projectSnapshot.creationsEnabled
            )
        } else {
            null
        }
        val settings = params.modelSettings
        val promptInput = PromptInput(text = params.prompt)

        // Duration is fixed at 1, and the image count falls back to 12 when there is no mode or it
        // sets no maxImages.
        val durationParams = DurationParams(duration = 1, imageCount = mode?.maxImages ?: 12)

        var imageResolution = params.resolution

        // A requested resolution is kept only if the mode lists it; otherwise the mode's first
        // resolution is used, or null if it lists none. For example, a request for "4k" against
        // ["1k", "2k"] yields "1k".
        if (imageResolution != null && mode?.resolutions?.contains(imageResolution) != true) {
            imageResolution = null
        }
        if (imageResolution == null) {
            imageResolution = mode?.resolutions?.firstOrNull()
        }

        var variant = params.variant
        val variants = mode?.variants
        // With no variants on the mode, the variant is null. A listed variant is kept; otherwise
        // the mode's default is used if listed, else the first variant.
        variant = if (variants == null) {
            null
        } else if (variant == null || !variants.contains(variant)) {
            mode?.defaultVariant?.takeIf { variants.contains(it) } ?: variants.firstOrNull()
        } else {
            variant
        }

        val capabilities = ReferenceMappers.buildCapabilities(mode, attachments, models)

        // The submode applies only to the mode with id "magnific-one": DRAFT when the settings say
        // isDraft, and FINAL otherwise, including when there are no settings.
        val magnificMode = if (mode?.id != "magnific-one") {
            null
        } else if (settings != null && settings.isDraft) {
            MagnificMode.DRAFT
        } else {
            MagnificMode.FINAL
        }
        val engineType = EngineTypes.resolve(settings?.engine)

        // Upscaling is always off in the options built here.
        val candidate = GenerationOptions(
            aiModelInfo = model,
            aiModeInfo = mode,
            prompt = promptInput,
            aspectRatio = aspectRatioOption,

            selectedColors = selectedColors,
            cinematicPresets = otherPresets,
            styles = mappedStyles,
            elements = mappedElements,

            durationParams = durationParams,
            upscaleEnabled = false,

            capabilities = capabilities,
            resolution = imageResolution,
            variant = variant,

            project = activeProjectFilterInfo,
            cinematicParams = cinematicReference,
            cinematicSelections = cinematicSelections,

            magnificSubmode = magnificMode,
            engineType = engineType
        )
        return candidate
    }

    companion object {
        /** Replaces a cinematic value with the preset of the given category that has the same id, if any. */
        @JvmStatic
        fun matchPreset(list: List<CinematicPreset>, value: CinematicValue?, category: String): CinematicValue? {
            if (value == null) {
                return null
            }
            // Both category and id must match, so an id shared across categories only matches in
            // the one asked for.
            val preset = list.firstOrNull { it.category == category && it.id == value.id }
            if (preset != null) {
                // A fresh value is built from the catalog preset, so the preset's name and
                // thumbnail replace whatever the input carried.
                return CinematicValue(preset.id, preset.name, preset.thumbnail)
            }
            return value
        }
    }
}
