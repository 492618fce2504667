/*
 * Forwards task submission, polling, cancellation, deletion, limits and history calls to a remote
 * source, and turns tool schemes from a scheme source into the configurations the editor screens
 * use. Each scheme-based method fetches one tool key's schemes and returns a Left unchanged. On
 * success it filters, sorts and enriches the list, then passes it to SchemeMapper, to
 * ToolSchemeGrouper.group, or folds the first matching scheme into a single config object. Nothing
 * is cached, so every call fetches again; context only supplies the localized "other" label used
 * for fallback families and their ordering.
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureScheme
import com.daltarel.freepik.framework.remote.pikaso.models.v2.toSafeInt
import com.daltarel.freepik.framework.remote.pikaso.models.v2.toSafeIntMap
import com.daltarel.freepik.framework.remote.pikaso.models.v2.toUnlimitedModeConfig

class AiToolsRepositoryImpl(
    private val api: RemoteSource,
    private val schemeSource: SchemeSource,
    toolSchemeGrouper: ToolSchemeGrouper,
    private val context: AndroidResources,
) : AiToolsRepository {

    /**
     * The submission and task methods pass straight through to api; their results and failures are
     * whatever RemoteSource returns.
     */
    override suspend fun submitEdit(request: EditRequest) = api.submitEdit(request)

    override suspend fun submitGeneration(request: GenerationRequest) = api.submitGeneration(request)

    override suspend fun getTask(taskId: String) = api.getTask(taskId)

    override suspend fun getUserLimits() = api.getUserLimits()

    override suspend fun cancelTask(taskId: String) = api.cancelTask(taskId)

    override suspend fun submitFeature(request: FeatureRequest) = api.submitFeature(request)

    override suspend fun submitUpscale(request: UpscaleRequest) = api.submitUpscale(request)

    override suspend fun submitChangeCamera(request: ChangeCameraRequest) = api.submitChangeCamera(request)

    override suspend fun submitImageTask(imageId: String, options: ImageTaskOptions) =
        api.submitImageTask(imageId, options)

    override suspend fun submitEnhance(request: EnhanceRequest) = api.submitEnhance(request)

    override suspend fun submitRelight(request: RelightRequest) = api.submitRelight(request)

    override suspend fun submitExpand(request: ExpandRequest) = api.submitExpand(request)

    override suspend fun getHistory(page: Int) = api.getHistory(page)

    override suspend fun submitRestyle(request: RestyleRequest) = api.submitRestyle(request)

    override suspend fun deleteTask(taskId: String) = api.deleteTask(taskId)

    /**
     * Sorting with TextToImageMapper happens before mapping. Schemes for which
     * SchemeMapper.toEditModel returns null are then dropped without changing the order of the
     * rest.
     */
    override suspend fun getTextToImageModels(): Either<List<EditModel>> =
        when (val result = schemeSource.fetchSchemes("text-to-image")) {
            is Either.Right -> Either.Right(
                result.value
                    .sortedWith(TextToImageMapper())
                    .mapNotNull { SchemeMapper.toEditModel(it) }
            )
            is Either.Left -> result
        }

    /**
     * Only slugs listed in TEXT_TO_IMAGE_SLUGS pass, so a scheme with a null slug is always
     * dropped. Survivors are ordered by SortComparator and then mapped.
     */
    override suspend fun getImagenModels(): Either<List<EditModel>> {
        return when (val result = schemeSource.fetchSchemes("text-to-image")) {
            is Either.Right -> Either.Right(
                result.value.filter { it.slug in TEXT_TO_IMAGE_SLUGS }
                    .sortedWith(SortComparator())
                    .mapNotNull { SchemeMapper.toEditModel(it) }
            )
            is Either.Left -> result
        }
    }

    /**
     * Keeps every scheme that SchemeMapper.isSupportedModel accepts, with no slug list, and groups
     * the result under the "text-to-image" key.
     */
    override suspend fun getTextToImageSupported(): Either<List<AiFeatureScheme>> =
        when (val result = schemeSource.fetchSchemes("text-to-image")) {
            is Either.Right -> {
                val filtered = result.value.filter { SchemeMapper.isSupportedModel(it) }
                Either.Right(ToolSchemeGrouper.group("text-to-image", filtered))
            }
            is Either.Left -> result
        }

    /**
     * Both conditions must hold: the slug must be listed in TEXT_TO_IMAGE_SLUGS and SchemeMapper
     * must accept the model. This makes the result a subset of getTextToImageSupported for the
     * same fetched data.
     */
    override suspend fun getTextToImageTools(): Either<List<AiFeatureScheme>> =
        when (val result = schemeSource.fetchSchemes("text-to-image")) {
            is Either.Right -> {
                val filtered = result.value.filter {
                    it.slug in TEXT_TO_IMAGE_SLUGS && SchemeMapper.isSupportedModel(it)
                }
                Either.Right(ToolSchemeGrouper.group("text-to-image", filtered))
            }
            is Either.Left -> result
        }

    override suspend fun getEnhanceTools(mode: EnhanceMode): Either<List<AiFeatureScheme>> =
        when (val result = schemeSource.fetchSchemes("enhance")) {
            is Either.Right -> {
                // The label is read once per call and used both as the fallback family and by
                // EnhanceNameOrder, so the grouped "other" family and its ordering use the same
                // string.
                val otherLabel = context.getString(R.string.other)
                // Filter by tab first, then enrich family before grouping.
                // Schemes without metadata have no tab and are left out.
                val filtered = result.value.filter { s ->
                    val metadata = s.metadata ?: return@filter false
                    // Only the exact tab "creative" maps to CREATIVE. A null tab or any other
                    // value, such as "precision" or "fast", counts as PRECISION.
                    val tabMode = if (metadata.tab == "creative") EnhanceMode.CREATIVE else EnhanceMode.PRECISION
                    tabMode == mode
                }
                // A blank family counts as missing. For example, a slug "magnific-v2" with no
                // family becomes "Magnific", while "clarity" becomes the other label. Every scheme
                // here has metadata, so each copy sets family and forces visible to true.
                val enriched = filtered.map { s ->
                    val rawFamily = s.metadata?.family?.takeIf { it.isNotBlank() }
                    val family = rawFamily ?: if (s.slug?.startsWith("magnific", ignoreCase = true) == true) {
                        "Magnific"
                    } else {
                        otherLabel
                    }
                    s.copy(metadata = s.metadata?.copy(family = family, visible = true))
                }
                // Grouping comes first and the sort is applied to the grouped list, so
                // EnhanceNameOrder orders groups rather than individual schemes.
                Either.Right(
                    ToolSchemeGrouper.group("enhance", enriched)
                        .sortedWith(EnhanceNameOrder(otherLabel))
                )
            }
            is Either.Left -> result
        }

    /**
     * Sorting happens before the filters, so the relative order of the surviving retouch models
     * follows RetouchOrder.
     */
    override suspend fun getRetouchTools(): Either<List<EditModel>> =
        when (val result = schemeSource.fetchSchemes("retouch")) {
            is Either.Right -> Either.Right(
                result.value
                    .sortedWith(RetouchOrder())
                    .mapNotNull { scheme ->
                        val slug = scheme.slug?.ifBlank { null } ?: return@mapNotNull null
                        // The scheme's own tool must be exactly "retouch", even though the fetch
                        // already asked for that key.
                        if (scheme.tool != "retouch") return@mapNotNull null
                        // Only an explicit visible = false hides a scheme; a missing visibility
                        // flag keeps it.
                        if (scheme.metadata?.visible == false || scheme.status == "inactive") return@mapNotNull null
                        if (scheme.disabled == true || scheme.metadata?.disabledTool == true) return@mapNotNull null
                        // Without a mode list the scheme is treated as supporting "replace", so
                        // schemes lacking metadata pass. An explicit list such as ["add"], or an
                        // empty list, drops the scheme.
                        val supportedModes = scheme.metadata?.supportedRetouchModes ?: listOf("replace")
                        if (!supportedModes.contains("replace")) return@mapNotNull null
                        // premium is true only when metadata says so; missing metadata gives
                        // false.
                        EditModel(
                            slug = slug,
                            name = scheme.metadata?.name,
                            maxImages = SchemeMapper.maxImages(scheme),
                            resolutions = SchemeMapper.resolutions(scheme),
                            defaultResolution = SchemeMapper.defaultResolution(scheme),
                            unlimitedMode = scheme.toUnlimitedModeConfig(),
                            premium = scheme.metadata?.premium == true,
                        )
                    }
            )
            is Either.Left -> result
        }

    /**
     * The builder returns non-null for every scheme whose tool is "relight", so the result is the
     * config of the first such scheme. If there is none, the result is a Right holding null.
     */
    override suspend fun getRelightTools(): Either<RelightConfig?> =
        when (val result = schemeSource.fetchSchemes("relight")) {
            is Either.Right -> Either.Right(
                result.value.firstNotNullOfOrNull { scheme ->
                    if (scheme.tool != "relight") return@firstNotNullOfOrNull null
                    val numberOfImages = scheme.inputs?.get("numberOfImages")
                    val defaultValues = NumberOfImagesConfig.DEFAULTS
                    // Entries that toSafeInt cannot convert are dropped; if nothing is left, the
                    // default values list is used instead.
                    val values = numberOfImages?.values?.mapNotNull { it.toSafeInt() }?.takeIf { it.isNotEmpty() }
                        ?: defaultValues.defaultValues
                    val default = numberOfImages?.default_?.toSafeInt() ?: defaultValues.defaultCount
                    // Without a backend max, the largest listed value is used. For
                    // example, values [1, 2, 4] give max 4.
                    val max = numberOfImages?.max?.toSafeInt() ?: values.maxOrNull()
                    // The plan limits map is converted and read at the "unlimitedMode" key; when
                    // that key or the map is absent, freeMax stays null.
                    val freeMax = (numberOfImages?.planLimits)?.toSafeIntMap()?.get("unlimitedMode")
                    val numberConfig = NumberOfImagesConfig(values, default, max, freeMax)

                    val resolution = scheme.inputs?.get("resolution")
                    val resolutions = resolution?.values
                        ?.filterIsInstance<String>()
                        ?.takeIf { it.isNotEmpty() }
                        ?: RelightConfig.DEFAULT_RESOLUTIONS
                    // A default that is not a string counts as absent. For example, values ["1k",
                    // "2k", "4k"] with default "8k" give "2k", while ["1k", "4k"] with no default
                    // give "4k".
                    val resolutionDefault = resolution?.default_ as? String
                    // Backend default if it is offered, else "2k", else a listed fallback.
                    val defaultResolution = resolutionDefault.takeIf { it in resolutions }
                        ?: resolutions.lastOrNull { it == "2k" }
                        ?: resolutions.lastOrNull()

                    // disabled is set only by an explicit true. The default mode is LIGHT_TRANSFER
                    // only when the relightMode default string equals its value; a missing input
                    // or any other value gives SETTINGS.
                    RelightConfig(
                        disabled = scheme.disabled == true,
                        numberOfImages = numberConfig,
                        resolutions = resolutions,
                        resolution = defaultResolution,
                        defaultMode = if (scheme.inputs?.get("relightMode")?.default_ as? String == RelightMode.LIGHT_TRANSFER.value) {
                            RelightMode.LIGHT_TRANSFER
                        } else {
                            RelightMode.SETTINGS
                        },
                        expectedGenerationTime = scheme.outputs?.expectedGenerationTime,
                        unlimitedMode = scheme.toUnlimitedModeConfig(),
                    )
                }
            )
            is Either.Left -> result
        }

    /**
     * The config comes from the first scheme whose tool is "change-camera". Each bound falls back
     * on its own, so a rotate input with only min 10 gives min 10, max 360 and default 45.
     * maxSelections reads the numberOfCameras max, else 12, and rotationAxisEnabled is always set
     * to true.
     */
    override suspend fun getChangeCameraTools(): Either<ChangeCameraConfig?> =
        when (val result = schemeSource.fetchSchemes("change-camera")) {
            is Either.Right -> Either.Right(
                result.value.firstNotNullOfOrNull { scheme ->
                    if (scheme.tool != "change-camera") return@firstNotNullOfOrNull null
                    ChangeCameraConfig(
                        disabled = scheme.disabled == true,
                        rotate = RangeConfig(
                            min = scheme.inputs?.get("rotate")?.min?.toSafeInt() ?: 0,
                            max = scheme.inputs?.get("rotate")?.max?.toSafeInt() ?: 360,
                            default = scheme.inputs?.get("rotate")?.default_?.toSafeInt() ?: 45,
                        ),
                        vertical = RangeConfig(
                            min = scheme.inputs?.get("vertical")?.min?.toSafeInt() ?: -30,
                            max = scheme.inputs?.get("vertical")?.max?.toSafeInt() ?: 90,
                            default = scheme.inputs?.get("vertical")?.default_?.toSafeInt() ?: 0,
                        ),
                        closeup = RangeConfig(
                            min = scheme.inputs?.get("closeup")?.min?.toSafeInt() ?: 0,
                            max = scheme.inputs?.get("closeup")?.max?.toSafeInt() ?: 10,
                            default = scheme.inputs?.get("closeup")?.default_?.toSafeInt() ?: 5,
                        ),
                        maxSelections = scheme.inputs?.get("numberOfCameras")?.max?.toSafeInt() ?: 12,
                        expectedGenerationTime = scheme.outputs?.expectedGenerationTime,
                        unlimitedMode = scheme.toUnlimitedModeConfig(),
                        rotationAxisEnabled = true,
                    )
                }
            )
            is Either.Left -> result
        }

    override suspend fun getExpandTools(): Either<List<EditModel>> =
        when (val result = schemeSource.fetchSchemes("expand")) {
            is Either.Right -> Either.Right(
                result.value
                    .sortedWith(ExpandOrder())
                    .mapNotNull { scheme ->
                        val slug = scheme.slug?.ifBlank { null } ?: return@mapNotNull null
                        // Unlike retouch, expand applies no visibility or mode check, only the
                        // tool, status and disabled checks below.
                        if (scheme.tool != "expand") return@mapNotNull null
                        if (scheme.status == "inactive") return@mapNotNull null
                        if (scheme.disabled == true || scheme.metadata?.disabledTool == true) return@mapNotNull null
                        // maxSize is truncated to an Int, and a zero or negative maxSize or
                        // maxTotalPixels becomes null, so that limit counts as unset.
                        EditModel(
                            slug = slug,
                            name = scheme.metadata?.name,
                            maxImages = SchemeMapper.maxImages(scheme),
                            resolutions = SchemeMapper.resolutions(scheme),
                            defaultResolution = SchemeMapper.defaultResolution(scheme),
                            unlimitedMode = scheme.toUnlimitedModeConfig(),
                            premium = scheme.metadata?.premium == true,
                            maxOutputSide = scheme.metadata?.maxSize?.toInt()?.takeIf { it > 0 },
                            maxTotalPixels = scheme.metadata?.maxTotalPixels?.takeIf { it > 0 },
                        )
                    }
            )
            is Either.Left -> result
        }

    /**
     * Restyle entries are fixed at one input image, with no resolutions and no default resolution,
     * whatever the scheme declares.
     */
    override suspend fun getImageRestyleConfig(): Either<List<EditModel>> =
        when (val result = schemeSource.fetchSchemes("image-restyle")) {
            is Either.Right -> Either.Right(
                result.value
                    .sortedWith(RestyleOrder())
                    .mapNotNull { scheme ->
                        val slug = scheme.slug?.ifBlank { null } ?: return@mapNotNull null
                        if (scheme.tool != "image-restyle") return@mapNotNull null
                        // The restyle editor flag must be explicitly true; a missing imageEditor
                        // section excludes the scheme.
                        if (scheme.metadata?.imageEditor?.restyle?.visible != true) return@mapNotNull null
                        if (scheme.status == "inactive") return@mapNotNull null
                        if (scheme.disabled == true || scheme.metadata?.disabledTool == true) return@mapNotNull null
                        EditModel(
                            slug = slug,
                            name = scheme.metadata?.name,
                            maxImages = 1,
                            resolutions = emptyList(),
                            defaultResolution = null,
                            unlimitedMode = scheme.toUnlimitedModeConfig(),
                            premium = scheme.metadata?.premium == true,
                        )
                    }
            )
            is Either.Left -> result
        }

    override suspend fun getImageRestyleTools(): Either<List<AiFeatureScheme>> =
        when (val result = schemeSource.fetchSchemes("image-restyle")) {
            is Either.Right -> {
                // The visible filter keeps only schemes that have metadata. Order is the index
                // after RatioMapper sorting, so the first sorted scheme gets 0. Family falls back
                // from a non-blank name to the slug, and then to an empty string.
                val mapped = result.value
                    .filter { it.metadata?.imageEditor?.restyle?.visible == true }
                    .filterNot { it.metadata?.disabledTool == true }
                    .sortedWith(RatioMapper())
                    .mapIndexed { index, scheme ->
                        scheme.copy(
                            metadata = scheme.metadata?.copy(
                                family = scheme.metadata?.name?.takeIf { it.isNotBlank() } ?: scheme.slug.orEmpty(),
                                visible = true,
                                order = index,
                            ),
                        )
                    }
                // The schemes already carry order and family, so grouping relies on those enriched
                // values.
                Either.Right(ToolSchemeGrouper.group("image-restyle", mapped))
            }
            is Either.Left -> result
        }

    override suspend fun getExpandModels(): Either<List<AiFeatureScheme>> =
        when (val result = schemeSource.fetchSchemes("expand")) {
            is Either.Right -> {
                // No scheme is filtered out. A featured flag from the backend wins, even when it
                // is false. Otherwise the flag is true only for slugs in EXPAND_MODEL_SLUGS; for
                // example, "expand-seedream-4-5" with no flag becomes featured. Schemes without
                // metadata keep null metadata.
                val mapped = result.value.map { scheme ->
                    scheme.copy(
                        metadata = scheme.metadata?.copy(
                            visible = true,
                            featured = scheme.metadata?.featured ?: (scheme.slug in EXPAND_MODEL_SLUGS),
                        ),
                    )
                }
                Either.Right(ToolSchemeGrouper.group("expand", mapped))
            }
            is Either.Left -> result
        }

    override suspend fun getRetouchModels(): Either<List<AiFeatureScheme>> =
        when (val result = schemeSource.fetchSchemes("retouch")) {
            is Either.Right -> {
                val otherLabel = context.getString(R.string.other)
                // Any family from the backend is replaced. Exactly one slug gets "Magnific" and
                // all others get the other label, which RetouchNameOrder also receives so that
                // group ordering agrees.
                val enriched = result.value.map { s ->
                    val family = if (s.slug == "retouch-imagen-nano-banana-2-semantic") {
                        "Magnific"
                    } else {
                        otherLabel
                    }
                    s.copy(metadata = s.metadata?.copy(family = family))
                }
                Either.Right(
                    ToolSchemeGrouper.group("retouch", enriched)
                        .sortedWith(RetouchNameOrder(otherLabel))
                )
            }
            is Either.Left -> result
        }

    companion object {
        /**
         * Slug whitelist shared by getImagenModels and getTextToImageTools; the match is exact and
         * case-sensitive.
         */
        val TEXT_TO_IMAGE_SLUGS = setOf(
            "imagen-nano-banana",
            "imagen-nano-banana-2",
            "imagen-nano-banana-2-flash",
            "seedream-4",
            "seedream-4-4k",
            "seedream-5-lite"
        )

        /**
         * Expand slugs marked featured when the backend sends no featured flag of its own.
         */
        val EXPAND_MODEL_SLUGS = setOf(
            "expand-imagen-nano-banana-2-flash",
            "expand-seedream-4-5",
        )
    }
}
