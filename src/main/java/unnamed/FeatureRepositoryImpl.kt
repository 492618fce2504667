/*
 * Turns the per-tool feature lists returned by toolRunner.run(tool) into what the screens consume:
 * filtered and enriched AiFeatureScheme lists, sorted EditModel lists, and single option objects
 * for the camera and relight tools. Each tool method has the same shape. It runs the tool,
 * reshapes the list on Success, and hands a Failure back unchanged. Feature lists go through
 * referenceMetadataBuilder.featuresForTool after they are filtered or relabelled, so the builder
 * only sees the final set. The remaining methods pass their arguments straight to delegate, and
 * resources supplies the localized "Other" label used both to tag families and to sort them.
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureScheme
import com.daltarel.freepik.framework.remote.pikaso.models.v2.toSafeInt
import com.daltarel.freepik.framework.remote.pikaso.models.v2.toSafeIntMap
import com.daltarel.freepik.framework.remote.pikaso.models.v2.toUnlimitedModeConfig

/**
 * Implementation of ProcessingDataSource.
 * Delegates most calls to RemoteDataSource, fetches per-tool features through ToolRunner
 * and ReferenceMetadataBuilder, and builds per-model configs
 * from AiFeatureScheme.inputs + outputs.
 */
class FeatureRepositoryImpl(
    private val delegate: RemoteDataSource,
    private val toolRunner: ToolRunner,
    private val referenceMetadataBuilder: ReferenceMetadataBuilder,
    private val resources: ResourceProvider,
) : ProcessingDataSource {

    // region Text-to-Image

    override suspend fun clearCache(): Result2<List<AiFeatureScheme>> =
        when (val result = toolRunner.run("text-to-image")) {
            is Result2.Success -> {
                // A feature is kept only if its slug is in TEXT_TO_IMAGE_SLUGS and it also
                // supports image references; failing either filter drops it.
                val allFeatures = result.value
                val filtered = allFeatures
                    .filter { it.slug in TEXT_TO_IMAGE_SLUGS }
                    .filter { it.supportsImageReferences() }
                // Enrichment runs on the filtered list, so features removed above never reach the
                // builder.
                val enriched = referenceMetadataBuilder.featuresForTool("text-to-image", filtered)
                Result2.Success(enriched)
            }
            is Result2.Failure -> result
        }

    // endregion

    // region Change Camera

    override suspend fun countItems(): Result2<EdgeInsets?> =
        when (val result = toolRunner.run("change-camera")) {
            is Result2.Success -> {
                val allFeatures = result.value
                // Only the first feature whose tool is "change-camera" produces a config, and
                // later matches are ignored. If none match, the result is Success(null), not a
                // Failure.
                val feature = allFeatures.firstNotNullOfOrNull { feature ->
                    if (feature.tool != "change-camera") return@firstNotNullOfOrNull null

                    val isDisabled = feature.disabled == true

                    // rotate
                    val rotateInput = feature.inputs?.get("rotate")
                    // Each bound falls back on its own wherever the input is absent or toSafeInt
                    // yields null. For example, a missing "rotate" input gives min 0, max 360,
                    // default 45. Nothing checks that the default lies inside the range.
                    val rotateRange = CameraSliderRange(
                        min = rotateInput?.min.toSafeInt() ?: 0,
                        max = rotateInput?.max.toSafeInt() ?: 360,
                        default = rotateInput?.default_.toSafeInt() ?: 45,
                    )

                    // vertical
                    val verticalInput = feature.inputs?.get("vertical")
                    // Because each bound falls back independently, an API that sends only max 60
                    // produces a range of -30..60 with default 0.
                    val verticalRange = CameraSliderRange(
                        min = verticalInput?.min.toSafeInt() ?: -30,
                        max = verticalInput?.max.toSafeInt() ?: 90,
                        default = verticalInput?.default_.toSafeInt() ?: 0,
                    )

                    // closeup
                    val closeupInput = feature.inputs?.get("closeup")
                    val closeupRange = CameraSliderRange(
                        min = closeupInput?.min.toSafeInt() ?: 0,
                        max = closeupInput?.max.toSafeInt() ?: 10,
                        default = closeupInput?.default_.toSafeInt() ?: 5,
                    )

                    // numberOfCameras
                    val camerasInput = feature.inputs?.get("numberOfCameras")
                    // Only the max of "numberOfCameras" is read; its min and default are ignored,
                    // and the fallback is 12.
                    val numberOfCameras = camerasInput?.max.toSafeInt() ?: 12

                    // outputs
                    val expectedTime = feature.outputs?.expectedGenerationTime

                    val unlimitedModeConfig = feature.toUnlimitedModeConfig()

                    // supportsImageReference is set to true for every config, whatever the feature
                    // declares.
                    EdgeInsets(
                        isDisabled = isDisabled,
                        rotateRange = rotateRange,
                        verticalRange = verticalRange,
                        closeupRange = closeupRange,
                        numberOfCameras = numberOfCameras,
                        expectedGenerationTime = expectedTime,
                        unlimitedModeConfig = unlimitedModeConfig,
                        supportsImageReference = true,
                    )
                }
                Result2.Success(feature)
            }
            is Result2.Failure -> result
        }

    // endregion

    // region Text-to-Image (all models)

    override suspend fun hasPendingWork(): Result2<List<AiFeatureScheme>> =
        when (val result = toolRunner.run("text-to-image")) {
            is Result2.Success -> {
                val allFeatures = result.value
                // This is the same pipeline as clearCache without the slug whitelist, so every
                // text-to-image feature that supports image references is returned.
                val filtered = allFeatures.filter { it.supportsImageReferences() }
                val enriched = referenceMetadataBuilder.featuresForTool("text-to-image", filtered)
                Result2.Success(enriched)
            }
            is Result2.Failure -> result
        }

    override suspend fun loadSupportedTextToImageModels(): Result2<List<EditModel>> =
        when (val result = toolRunner.run("text-to-image")) {
            is Result2.Success -> {
                // Under compareBy(nullsLast()), features without a sortOrder go after all ordered
                // ones. For example, orders [3, null, 1] become [1, 3, null], and the sort is
                // stable for ties. editModelOf may drop a feature by returning null.
                val items = result.value
                    .filter { it.slug in TEXT_TO_IMAGE_SLUGS }
                    .sortedWith(compareBy(nullsLast()) { it.metadata?.sortOrder })
                    .mapNotNull { AiFeatureOptions.editModelOf(it) }
                Result2.Success(items)
            }
            is Result2.Failure -> result
        }

    /**
     * This matches loadSupportedTextToImageModels but applies no TEXT_TO_IMAGE_SLUGS filter.
     */
    override suspend fun loadTextToImageModels(): Result2<List<EditModel>> =
        when (val result = toolRunner.run("text-to-image")) {
            is Result2.Success -> {
                val items = result.value
                    .sortedWith(compareBy(nullsLast()) { it.metadata?.sortOrder })
                    .mapNotNull { AiFeatureOptions.editModelOf(it) }
                Result2.Success(items)
            }
            is Result2.Failure -> result
        }

    // endregion

    // region Expand

    override suspend fun refreshData(): Result2<List<EditModel>> =
        when (val result = toolRunner.run("expand")) {
            is Result2.Success -> {
                val allFeatures = result.value
                    .sortedWith(compareBy(nullsLast()) { it.metadata?.sortOrder })
                // The takeIf chain turns slug to null, and mapNotNull then drops the feature, when
                // the slug is blank, the tool is not "expand", the status is "inactive", or
                // disabled or disabledTool is true. Null flags pass because each check compares
                // against true.
                val items = allFeatures.mapNotNull { feature ->
                    val slug = feature.slug?.takeIf { it.isNotBlank() }
                        ?.takeIf { feature.tool == "expand" }
                        ?.takeIf { feature.status != "inactive" }
                        ?.takeIf { feature.disabled != true }
                        ?.takeIf { feature.metadata?.disabledTool != true }

                    slug?.let {
                        val resolutionOptions = AiFeatureOptions.resolutionOptions(feature)
                        val defaultRes = AiFeatureOptions.defaultResolution(feature)
                        val defaultCount = AiFeatureOptions.defaultImageCount(feature)
                        // id is the slug that passed every check above, and the AiFeatureOptions
                        // helpers supply the resolution and count values.
                        EditModel(
                            id = slug,
                            name = feature.metadata?.name,
                            maxImages = defaultCount,
                            resolutionOptions = resolutionOptions,
                            defaultResolution = defaultRes,
                            unlimitedModeConfig = feature.toUnlimitedModeConfig(),
                            premium = feature.metadata?.premium == true,
                        )
                    }
                }
                Result2.Success(items)
            }
            is Result2.Failure -> result
        }

    override suspend fun loadExpandFeatures(): Result2<List<AiFeatureScheme>> =
        when (val result = toolRunner.run("expand")) {
            is Result2.Success -> {
                val allFeatures = result.value
                // premium is forced to true on every feature that has metadata. featured keeps any
                // explicit value and otherwise is true only for slugs in EXPAND_SLUGS_FOR_PREMIUM.
                // Features with null metadata pass through unchanged, because metadata?.copy
                // yields null.
                val features = allFeatures.map { feature ->
                    val metadata = feature.metadata
                    // Without an explicit flag, the known expand models are shown as featured.
                    feature.copy(
                        metadata = metadata?.copy(
                            premium = true,
                            featured = metadata.featured ?: (feature.slug in EXPAND_SLUGS_FOR_PREMIUM),
                        ),
                    )
                }
                val enriched = referenceMetadataBuilder.featuresForTool("expand", features)
                Result2.Success(enriched)
            }
            is Result2.Failure -> result
        }

    // endregion

    // region Relight

    override suspend fun isEmpty(): Result2<RelightOptions?> =
        when (val result = toolRunner.run("relight")) {
            is Result2.Success -> {
                val allFeatures = result.value
                // As in countItems, only the first feature whose tool is "relight" is used, and no
                // match yields Success(null).
                val feature = allFeatures.firstNotNullOfOrNull { feature ->
                    if (feature.tool != "relight") return@firstNotNullOfOrNull null

                    val numberOfImagesInput = feature.inputs?.get("numberOfImages")
                    val defaultConfig = RelightBatchConfig.DEFAULT
                    // API values that toSafeInt cannot convert are dropped. If nothing is left,
                    // RelightBatchConfig.DEFAULT values are used instead.
                    val values = numberOfImagesInput?.values
                        ?.mapNotNull { it.toSafeInt() }
                        ?.takeIf { it.isNotEmpty() }
                        ?: defaultConfig.values
                    val default = numberOfImagesInput?.default_.toSafeInt()
                        ?: defaultConfig.default
                    // Without an API max, the last allowed value becomes the cap. For example,
                    // values [1, 2, 4] give max 4. max is null only when values is empty.
                    val max = numberOfImagesInput?.max.toSafeInt() ?: values.lastOrNull()
                    // This per-plan cap feeds the batch config's unlimitedMode. It is separate
                    // from the feature-level unlimitedModeConfig passed further down.
                    val rawPlanLimits = numberOfImagesInput?.planLimits?.toSafeIntMap()
                    // planLimits es un mapa genérico plan → valor; leemos el cap de
                    // "modo ilimitado" desde ahí.
                    val unlimitedModeConfig: Int? = rawPlanLimits?.get("unlimitedMode")

                    val resolutionInput = feature.inputs?.get("resolution")
                    // Only String entries count as resolutions. A list with no strings falls back
                    // to RelightOptions.DEFAULT_RESOLUTIONS.
                    val resolutionFromApi = resolutionInput?.values
                        ?.filterIsInstance<String>()
                        ?.takeIf { it.isNotEmpty() }
                    val resolutions = resolutionFromApi ?: RelightOptions.DEFAULT_RESOLUTIONS
                    // The selection order is the API default if it is listed, then "2k" if listed,
                    // then the first entry. For example, resolutions ["1k", "2k", "4k"] with
                    // default "8k" select "2k".
                    val selectedResolution = (resolutionInput?.default_ as? String)
                        ?.takeIf { it in resolutions }
                        ?: resolutions.findLast { it == "2k" } ?: resolutions.first()

                    // The tool is disabled only when the flag is explicitly true. The mode is
                    // LIGHT_TRANSFER only when the relightMode input's default string equals
                    // LIGHT_TRANSFER.value(); a missing or different default gives SETTINGS.
                    val disabled = feature.disabled == true

                    // relightMode: LIGHT_TRANSFER o SETTINGS
                    val relightMode = RelightMode.LIGHT_TRANSFER.takeIf {
                        (feature.inputs?.get("relightMode")?.default_ as? String) == it.value()
                    } ?: RelightMode.SETTINGS

                    // The batch config combines values, default, max and the plan-limit cap
                    // resolved above.
                    RelightOptions(
                        isDisabled = disabled,
                        numberOfImagesConfig = RelightBatchConfig(
                            values = values,
                            default = default,
                            max = max,
                            unlimitedMode = unlimitedModeConfig,
                        ),
                        resolutions = resolutions,
                        selectedResolution = selectedResolution,
                        relightMode = relightMode,
                        expectedGenerationTime = feature.outputs?.expectedGenerationTime,
                        unlimitedModeConfig = feature.toUnlimitedModeConfig(),
                    )
                }
                Result2.Success(feature)
            }
            is Result2.Failure -> result
        }

    // endregion

    // region Retouch

    override suspend fun flushQueue(): Result2<List<AiFeatureScheme>> =
        when (val result = toolRunner.run("retouch")) {
            is Result2.Success -> {
                val allFeatures = result.value
                // The label is read once and used both for tagging and for the later sort, so the
                // equality check in the sort matches the assigned family.
                val otherLabel = resources.getString(R.string.other)
                val families = allFeatures.map { feature ->
                    // Anything that isn't the known Magnific retouch model falls into
                    // the catch-all bucket ("Other").
                    val family = if (feature.slug == "retouch-imagen-nano-banana-2-semantic") {
                        "Magnific"
                    } else {
                        otherLabel
                    }

                    // This copy overwrites any family the API sent. Features without metadata keep
                    // null metadata and later sort with the non-"Other" group, because null never
                    // equals the label.
                    feature.copy(
                        metadata = feature.metadata?.copy(
                            family = family,
                        ),
                    )
                }
                val enriched = referenceMetadataBuilder.featuresForTool("retouch", families)
                // false sorts before true, so non-"Other" families come first, then sortOrder.
                // Unlike nullsLast, plain compareBy puts a null sortOrder first. For example,
                // Magnific(2), Other(1), Magnific(null) becomes Magnific(null), Magnific(2),
                // Other(1).
                val grouped = enriched.sortedWith(compareBy({ it.metadata?.family == otherLabel }, { it.metadata?.sortOrder }))
                Result2.Success(grouped)
            }
            is Result2.Failure -> result
        }

    override suspend fun loadRetouchModels(): Result2<List<EditModel>> =
        when (val result = toolRunner.run("retouch")) {
            is Result2.Success -> {
                val allFeatures = result.value
                    .sortedWith(compareBy(nullsLast()) { it.metadata?.sortOrder })
                // This applies the same checks as refreshData with tool "retouch", plus two more.
                // visible must not be false, and the supported modes must include "replace".
                val items = allFeatures.mapNotNull { feature ->
                    val slug = feature.slug?.takeIf { it.isNotBlank() }
                        ?.takeIf { feature.tool == "retouch" }
                        ?.takeIf { feature.metadata?.visible != false }
                        ?.takeIf { feature.status != "inactive" }
                        ?.takeIf { feature.disabled != true }
                        ?.takeIf { feature.metadata?.disabledTool != true }
                        ?.takeIf {
                            // Models without a declared list only support "replace".
                            val modes = feature.metadata?.supportedRetouchModes ?: listOf("replace")
                            modes.contains("replace")
                        }

                    slug?.let {
                        val resolutionOptions = AiFeatureOptions.resolutionOptions(feature)
                        val defaultRes = AiFeatureOptions.defaultResolution(feature)
                        val defaultCount = AiFeatureOptions.defaultImageCount(feature)
                        EditModel(
                            id = slug,
                            name = feature.metadata?.name,
                            maxImages = defaultCount,
                            resolutionOptions = resolutionOptions,
                            defaultResolution = defaultRes,
                            unlimitedModeConfig = feature.toUnlimitedModeConfig(),
                            premium = feature.metadata?.premium == true,
                        )
                    }
                }
                Result2.Success(items)
            }
            is Result2.Failure -> result
        }

    // endregion

    // region Re-Style

    override suspend fun loadRestyleUnlimitedModeConfig(): Result2<UnlimitedModeConfig?> =
        when (val result = toolRunner.run("image-restyle")) {
            is Result2.Success -> {
                // Only the first feature of "image-restyle" is read, whatever its tool field says.
                // An empty list yields Success(null).
                val feature = result.value.firstOrNull()
                Result2.Success(feature?.toUnlimitedModeConfig())
            }
            is Result2.Failure -> result
        }

    // endregion

    override suspend fun fetchByKey(key: String): Result<List<LoraModel>> =
        delegate.searchTemplates(key)

    /**
     * The delegating methods pass their arguments through unchanged and return the delegate's
     * Result as is, with no mapping or error translation.
     */
    override suspend fun queryByName(name: String): Result<List<LoraModel>> =
        delegate.getRenderStatus(name)

    override suspend fun fetchPage(page: Int): Result<List<LoraModel>> =
        delegate.getRecentImages(page)

    override suspend fun fetchBatch(command: EditCommand): Result<List<LoraModel>> =
        delegate.getUserProfile(command)

    override suspend fun loadDetails(): Result<List<LoraModel>> =
        delegate.getCurrentUser()

    override suspend fun storeEntry(mode: EnhanceMode): Result2<List<AiFeatureScheme>> =
        when (val result = toolRunner.run("enhance")) {
            is Result2.Success -> {
                // Unlike the tool methods above, this one takes its filtering criterion from the
                // caller's mode.
                val allFeatures = result.value
                val otherLabel = resources.getString(R.string.other)
                // A tab of "creative" maps to CREATIVE, and any other tab, including null, maps to
                // PRECISION. Features without metadata are excluded whatever the mode.
                val filtered = allFeatures.filter { feature ->
                    val tab = feature.metadata?.tab
                    val projectMode = if (tab == "creative") EnhanceMode.CREATIVE else EnhanceMode.PRECISION
                    feature.metadata != null && projectMode == mode
                }
                // A non-blank API family is kept. Otherwise a slug starting with "magnific" (any
                // case) becomes "Magnific", and everything else becomes the localized "Other".
                // metadata is never null here because of the filter above.
                val families = filtered.map { feature ->
                    val family = feature.metadata?.family?.takeIf { it.isNotBlank() }
                        ?: if (feature.slug?.startsWith("magnific", ignoreCase = true) == true) {
                            "Magnific"
                        } else {
                            otherLabel
                        }
                    feature.copy(
                        metadata = feature.metadata?.copy(
                            family = family,
                            premium = true,
                        ),
                    )
                }
                // Enrichment happens after families and premium are set. The sort that follows
                // uses the same keys as flushQueue, so a null sortOrder leads within its group.
                val enriched = referenceMetadataBuilder.featuresForTool("enhance", families)
                // Ordena por sortOrder; "Other" va siempre al final del grid.
                val sorted = enriched.sortedWith(compareBy({ it.metadata?.family == otherLabel }, { it.metadata?.sortOrder }))
                Result2.Success(sorted)
            }
            is Result2.Failure -> result
        }

    override suspend fun handleResult(result: ResultData): Result<Unit> =
        delegate.observeJobs(result)

    override suspend fun emitUpdate(request: ImageGenerationRequest): Result<Unit> =
        delegate.getEditorSession(request)

    /**
     * The Float comes from the delegate untouched; no rounding or default is applied here.
     */
    override suspend fun saveRecord(query: EditCostQuery): Result<Float> =
        delegate.getPrompts(query)

    override suspend fun deleteRecord(command: RenderRestyleCommand): Result<Unit> =
        delegate.getSettings(command)

    /**
     * The Flow is obtained once from the delegate and returned inside the Result. Collecting it is
     * left to the caller.
     */
    override suspend fun observeChanges(command: RenderRelightCommand): Result<Flow<List<EditCategory>>> =
        delegate.getComments(command)

    override suspend fun submitRequest(request: SubmitRequest): Result<TaskResult> =
        delegate.getProjectList(request)

    override suspend fun updateStatus(command: RenderSkinEnhancerCommand): Result<List<OverviewItem>> =
        delegate.getSubscriptionPlans(command)

    override suspend fun requestWithParams(name: String, angles: CameraAngles): Result<SkinCredentialStatus?> =
        delegate.getPremiumFeatures(name, angles)

    override suspend fun findById(id: String): Result<WebMagicSession> =
        delegate.getAuthToken(id)

    /**
     * TEXT_TO_IMAGE_SLUGS restricts clearCache and loadSupportedTextToImageModels, so a slug
     * missing from it never reaches those results.
     */
    companion object {

        private val TEXT_TO_IMAGE_SLUGS = setOf(
            "imagen-nano-banana",
            "imagen-nano-banana-2",
            "imagen-nano-banana-2-flash",
            "seedream-4",
            "seedream-4-4k",
            "seedream-5-lite",
        )

        // EXPAND_SLUGS_FOR_PREMIUM is consulted in loadExpandFeatures only when a feature's
        // metadata leaves featured null.
        private val EXPAND_SLUGS_FOR_PREMIUM = setOf(
            "expand-imagen-nano-banana-2-flash",
            "expand-seedream-4-5",
        )
    }
}
