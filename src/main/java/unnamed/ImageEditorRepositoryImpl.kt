package unnamed

import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureScheme
import com.daltarel.freepik.framework.remote.pikaso.models.v2.toSafeInt
import com.daltarel.freepik.framework.remote.pikaso.models.v2.toUnlimitedModeConfig
import kotlinx.coroutines.CancellationException

/**
 * The editor's tool configurations over the AI models catalogue. Each tool's schemes are mapped
 * as the tools' own filters require (inactive, disabled and hidden schemes are dropped).
 */
class ImageEditorRepositoryImpl(private val api: FreepikApi) : ImageEditorRepository {

    private suspend fun schemes(tool: String): Either<ApiError, List<AiFeatureScheme>> =
        try {
            Either.Right(api.getAiModels(tool))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Either.Left(ErrorMapper.mapThrowable(e))
        }

    private fun AiFeatureScheme.isUsable(tool: String): Boolean =
        this.tool == tool && status != "inactive" && disabled != true && metadata?.disabledTool != true

    private fun AiFeatureScheme.toEditModel(slug: String, maxImages: Int = maxImageCount()): EditModel =
        EditModel(
            slug = slug,
            name = metadata?.name,
            maxImages = maxImages,
            resolutions = resolutionOptions(),
            defaultResolution = defaultResolutionOption(),
            unlimitedMode = toUnlimitedModeConfig(),
            isPremium = metadata?.premium == true,
            maxOutputSide = metadata?.maxSize?.toInt()?.takeIf { it > 0 },
            maxTotalPixels = metadata?.maxTotalPixels?.takeIf { it > 0 },
        )

    // Resolution values such as "2k" or "1.5k", lowercased; other values are dropped.
    private fun AiFeatureScheme.resolutionOptions(): List<String> =
        inputs?.get("resolution")?.values.orEmpty().mapNotNull { (it as? String)?.lowercase() }.filter { it.matches(RESOLUTION) }

    private fun AiFeatureScheme.defaultResolutionOption(): String? =
        (inputs?.get("resolution")?.default_ as? String)?.lowercase()?.takeIf { it.matches(RESOLUTION) }

    // An "image" reference type that is explicitly allowed.
    private fun AiFeatureScheme.takesImageReference(): Boolean =
        inputs?.get("references")?.types.orEmpty().any { it?.type == "image" && it.allowed == true }

    // The largest number of images the scheme allows: its max, else its largest listed value, else 1.
    private fun AiFeatureScheme.maxImageCount(): Int {
        val input = inputs?.get("numberOfImages") ?: return 1
        return input.max?.toSafeInt() ?: input.values?.mapNotNull { it.toSafeInt() }?.maxOrNull() ?: 1
    }

    override suspend fun getRetouchModels(): Either<ApiError, List<EditModel>> =
        when (val result = schemes("retouch")) {
            is Either.Right -> Either.Right(result.value.mapNotNull { scheme ->
                val slug = scheme.slug?.ifBlank { null } ?: return@mapNotNull null
                if (!scheme.isUsable("retouch") || scheme.metadata?.visible == false) return@mapNotNull null
                // Missing supported modes count as ["replace"].
                val modes = scheme.metadata?.supportedRetouchModes ?: listOf("replace")
                if ("replace" !in modes) return@mapNotNull null
                scheme.toEditModel(slug)
            })
            is Either.Left -> result
        }

    override suspend fun getRestyleModels(): Either<ApiError, List<EditModel>> =
        when (val result = schemes("image-restyle")) {
            is Either.Right -> Either.Right(result.value.mapNotNull { scheme ->
                val slug = scheme.slug?.ifBlank { null } ?: return@mapNotNull null
                // Restyle visibility must be explicitly true.
                if (scheme.metadata?.imageEditor?.restyle?.visible != true) return@mapNotNull null
                if (!scheme.isUsable("image-restyle")) return@mapNotNull null
                scheme.toEditModel(slug, maxImages = 1).copy(resolutions = emptyList(), defaultResolution = null)
            })
            is Either.Left -> result
        }

    override suspend fun getExpandModels(): Either<ApiError, List<EditModel>> =
        when (val result = schemes("expand")) {
            is Either.Right -> Either.Right(result.value.mapNotNull { scheme ->
                val slug = scheme.slug?.ifBlank { null } ?: return@mapNotNull null
                if (!scheme.isUsable("expand")) return@mapNotNull null
                scheme.toEditModel(slug)
            })
            is Either.Left -> result
        }

    override suspend fun getEditModels(): Either<ApiError, List<EditModel>> =
        when (val result = schemes("text-to-image")) {
            is Either.Right -> Either.Right(result.value
                .filter { it.isUsable("text-to-image") && it.metadata?.visible != false && it.takesImageReference() }
                // Models the editor features come first, in their featured order.
                .sortedWith(compareBy({ it.metadata?.imageEditor?.featured != true }, { it.metadata?.imageEditor?.featuredOrder ?: Int.MAX_VALUE }))
                .mapNotNull { scheme -> scheme.slug?.ifBlank { null }?.let { scheme.toEditModel(it) } })
            is Either.Left -> result
        }

    override suspend fun getRelightConfig(): Either<ApiError, RelightConfig?> =
        when (val result = schemes("relight")) {
            is Either.Right -> Either.Right(result.value.firstOrNull { it.tool == "relight" }?.let { scheme ->
                val count = scheme.inputs?.get("numberOfImages")
                val defaults = RelightBatchConfig.DEFAULT
                val values = count?.values?.mapNotNull { it.toSafeInt() }?.takeIf { it.isNotEmpty() } ?: defaults.values
                val resolution = scheme.inputs?.get("resolution")
                val resolutions = resolution?.values?.filterIsInstance<String>()?.takeIf { it.isNotEmpty() }
                    ?: RelightConfig.DEFAULT_RESOLUTIONS
                // Backend default if it is offered, else "2k", else the last listed one.
                val defaultResolution = (resolution?.default_ as? String)?.takeIf { it in resolutions }
                    ?: resolutions.lastOrNull { it == "2k" } ?: resolutions.lastOrNull()
                RelightConfig(
                    disabled = scheme.disabled == true,
                    numberOfImages = RelightBatchConfig(
                        values = values,
                        default = count?.default_?.toSafeInt() ?: defaults.default,
                        max = count?.max?.toSafeInt() ?: values.maxOrNull(),
                        unlimitedModeLimit = count?.planLimits?.get("unlimitedMode")?.toSafeInt(),
                    ),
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
            })
            is Either.Left -> result
        }

    override suspend fun getChangeCameraConfig(): Either<ApiError, ChangeCameraConfig?> =
        when (val result = schemes("change-camera")) {
            is Either.Right -> Either.Right(result.value.firstOrNull { it.tool == "change-camera" }?.let { scheme ->
                // Each bound falls back on its own to the tool's built-in range.
                fun range(key: String, fallback: CameraSliderRange): CameraSliderRange {
                    val input = scheme.inputs?.get(key)
                    return CameraSliderRange(
                        input?.min?.toSafeInt() ?: fallback.min,
                        input?.max?.toSafeInt() ?: fallback.max,
                        input?.default_?.toSafeInt() ?: fallback.default,
                    )
                }
                ChangeCameraConfig(
                    disabled = scheme.disabled == true,
                    rotate = range("rotate", ChangeCameraConfig.DEFAULT_HORIZONTAL),
                    vertical = range("vertical", ChangeCameraConfig.DEFAULT_VERTICAL),
                    closeup = range("closeup", ChangeCameraConfig.DEFAULT_ZOOM),
                    maxSelections = scheme.inputs?.get("numberOfCameras")?.max?.toSafeInt() ?: 12,
                    expectedGenerationTime = scheme.outputs?.expectedGenerationTime,
                    unlimitedMode = scheme.toUnlimitedModeConfig(),
                    rotationAxisEnabled = true,
                    isQwenModel = listOfNotNull(scheme.slug, scheme.metadata?.model).any { it.contains("qwen", ignoreCase = true) },
                )
            })
            is Either.Left -> result
        }

    override suspend fun getAdjustLuts(): Either<ApiError, List<LutPreset>> =
        try {
            val luts = api.getLuts(type = "image", provideSignedUrl = true).data.orEmpty()
            Either.Right(luts.map { LutPreset(it.id, it.name, it.category, it.thumbnailUrl, it.luttedThumbnailUrl) })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Either.Left(ErrorMapper.mapThrowable(e))
        }

    override suspend fun getLutData(id: Int): Either<ApiError, LutData> =
        try {
            val lut = api.getLutData(id).data
            if (lut == null || lut.size <= 0) Either.Left(ApiError.UnknownError)
            else Either.Right(LutData(lut.size, lut.domainMin ?: listOf(0f, 0f, 0f), lut.domainMax ?: listOf(1f, 1f, 1f), lut.rgbaData.orEmpty()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Either.Left(ErrorMapper.mapThrowable(e))
        }

    override suspend fun getUpscaleModes(): Either<ApiError, List<UpscaleConfig>> =
        when (val result = schemes("enhance")) {
            is Either.Right -> Either.Right(result.value.mapNotNull { scheme ->
                val slug = scheme.slug?.ifBlank { null } ?: return@mapNotNull null
                // Schemes without metadata have no tab and are left out.
                val metadata = scheme.metadata ?: return@mapNotNull null
                if (!scheme.isUsable("enhance")) return@mapNotNull null
                UpscaleConfig(
                    model = slug,
                    provider = metadata.api.orEmpty(),
                    // Any tab other than "creative" counts as precision.
                    mode = if (metadata.tab == "creative") EnhanceMode.CREATIVE else EnhanceMode.PRECISION,
                    params = scheme.inputs.orEmpty().mapNotNull { (key, input) -> input.toParamSpec()?.let { key to it } }.toMap(),
                    unlimitedMode = scheme.toUnlimitedModeConfig(),
                )
            })
            is Either.Left -> result
        }

    // A listed input becomes a choice, a numeric default a number, a boolean default a flag; an
    // input with none of these is not a parameter of the form.
    private fun com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureInputScheme.toParamSpec(): ParamSpec? {
        val enabled = allowed != false
        val listed = values?.map { it.toString() }
        return when {
            !listed.isNullOrEmpty() -> ParamSpec.ListSpec(enabled, listed, default_?.toString())
            default_ is Boolean -> ParamSpec.Flag(enabled)
            default_ is Number -> ParamSpec.Number(enabled, (default_ as Number).toDouble())
            else -> null
        }
    }

    private companion object {
        val RESOLUTION = Regex("^\\d+(\\.\\d+)?k$")
    }
}
