package unnamed

import com.daltarel.freepik.features.tti.framework.remote.model.CinematographerRequestScheme
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Turns one text-to-image request into a generation: it checks inputs, sends one request, records
 * history, and returns a flow that depends on how many slots the server reports.
 */
class TtiImageGenerator(
    val apiSession: ApiSession,
    val promptResolver: PromptResolver,
    val clock: Clock,
    requestFactory: RequestFactory,
    val settings: Settings,
    val imageService: ImageService,
    val quotaPolicy: QuotaPolicy,
    val modelRegistry: ModelRegistry,
) {
    /**
     * Returns ApiResult.Failure for input or slot problems. A send failure is instead returned as
     * success, with the error emitted inside the flow, so callers must handle errors in both
     * places.
     */
    suspend fun generateImages(
        modelId: String,
        prompt: String,
        style: Size?,
        width: Int,
        height: Int,
        multiplier: Boolean,
        imageCount: Int,
        styleLabel: String?,
        styleFlag: Boolean?,
        effectLabel: String?,
        effectFlag: Boolean?,
        effectStrength: Int?,
        styleReference: RequestFactory.StyleReference?,
        imageReferences: ArrayList<ReferenceImage>?,
        characterReferences: ArrayList<ReferenceImage>?,
        styleReferences: ArrayList<ReferenceImage>?,
        modelEntries: List<ImageEntry>?,
        origin: String?,
        promptEnhanced: Boolean?,
        resolution: String?,
        qualityLevel: String?,
        presetName: String?,
        cinematographer: CinematographerRequestScheme?,
        creationContext: CreationContext?,
        extraReferences: ArrayList<ReferenceImage>?,
        colorSettings: ColorSettings?,
        quality: Quality?,
        draftLevel: Int?,
        draftSource: DraftSource?,
        submodeOption: String?,
        enhancement: String?
    ): ApiResult<Flow<List<Asset>>> {
        val resolvedStyle = QualityPolicy.submodeFor(quality, modelId)
        // The submode option is kept only when it is non-null and SubmodePolicy accepts it for the
        // resolved quality and model.
        val option = if (submodeOption != null && SubmodePolicy.accepts(resolvedStyle, modelId)) {
            submodeOption
        } else {
            null
        }
        // Enhancement depends on the option, so a rejected or missing option also drops the
        // enhancement, as does a blank enhancement.
        val enhancementOption = if (
            enhancement != null && option != null && enhancement.isNotBlank()
        ) enhancement else null
        // The 4K submode always renders a single image
        val genSize = if (QualityPolicy.isFourK(resolvedStyle, modelId)) {
            SizeSpec(1, "4k", "medium")
        } else {
            SizeSpec(imageCount, resolution, qualityLevel)
        }
        // A null entry list counts as empty and skips the id check.
        val minReferences = modelEntries ?: emptyList()

        // Every referenced element needs an id
        if (minReferences.isNotEmpty()) {
            if (minReferences.any { it.id.isNullOrBlank() }) {
                return ApiResult.Failure(ApiError.Empty)
            }
        }

        // A non-null result from modelRegistry.find ends the call with that value as the failure,
        // before any tracking or request.
        modelRegistry.find(prompt, ModelKind.TTI)?.let {
            return ApiResult.Failure(it)
        }

        // Tracking runs only after validation passes, but before the send, so a request that fails
        // to send is still tracked.
        apiSession.track(ApiOperation.TTI, origin)

        val system = RequestFactory.references(
            styleReference,
            imageReferences,
            characterReferences,
            styleReferences
        )

        // Built only from extraReferences and used only in the history record, where it is
        // combined with system; it is never sent.
        val attachmentKind = RequestFactory.references(null, null, null, extraReferences)
        val processedModelCoverage = modelEntries?.map {
            val raw = it.id ?: ""
            // Ids get the "creation:" prefix unless they already have "creation:" or "temporal:".
            // For example, "abc" becomes "creation:abc" and "temporal:x" is unchanged. The check
            // above guarantees raw is never blank here.
            val tagged = if (raw.startsWith("creation:") || raw.startsWith("temporal:")) raw else "creation:$raw"
            // Names lose every "@", so "@hero" becomes "hero" both in the request and in the
            // prompt matching below.
            it.copy(
                id = tagged,
                name = it.name.replace("@", "")
            )
        }
        // Element names missing from the prompt are appended to it
        val enrichedPrompt = processedModelCoverage?.takeIf { it.isNotEmpty() }?.let { entries ->
            if (entries.any { prompt.contains(it.name) }) {
                // If even one entry name already appears in the prompt, the prompt stays as it is.
                prompt
            } else {
                // Otherwise every name is appended. For example, prompt "a cat" with entries
                // "hero" and "dog" becomes "a cat hero dog".
                val tokens = entries.joinToString(" ") { it.name }
                "$prompt $tokens"
            }
        } ?: prompt

        val freepikCode = style?.value
        val degree = colorSettings?.mode
        val model = colorSettings?.colors
        val intensity = resolvedStyle?.apiValue

        // Only two cases are handled: a success supplies the response used for the rest of the
        // method, and a failure returns early.
        val response = when (
            val result = promptResolver.service.send(
                modelId,
                enrichedPrompt,
                genSize.count,
                multiplier,
                processedModelCoverage,
                system,
                freepikCode,
                promptEnhanced,
                presetName,
                degree,
                model,
                option,
                intensity
            )
        ) {
            is ApiResult.LoadResultSuccess -> result.value
            is ApiResult.Failure -> {
                val error = result.error
                // The flow is cold, so emitGenerationFailure runs only when the caller collects
                // it. No history entry is written on this path.
                return ApiResult.LoadResultSuccess(flow { emitGenerationFailure(genSize, error) })
            }
        }

        val sizeName = style?.value ?: ""
        // The history entry is written before the slot checks, so it is recorded even when a
        // slot-limit failure follows.
        imageService.historyDao.insert(
            TtiHistoryEntry(
                0L,
                modelId,
                enrichedPrompt,
                sizeName,
                width,
                height,
                genSize.resolution,
                attachmentKind + system,
                modelEntries,
                creationContext,
                0L
            )
        )

        // Random.nextInt excludes its upper bound, so the seed lies between 9999 and 1121109.
        val generationSeed = Random.nextInt(0, 1111111) + 9999
        val metadata = response.metadata
        val totalSlots = response.totalSlots
        val entryIds = (modelEntries ?: emptyList()).map { it.id }

        // A final magnific render can continue a draft that is among the referenced elements
        val draftReference = if (draftSource != null && modelId == "magnific-one") {
            val mode = resolvedStyle ?: QualityPolicy.defaultMode
            val draftId = draftSource.id
            if (mode == Quality.FINAL && entryIds.any { it?.removePrefix("creation:") == draftId }) {
                // Whitespace at either end is ignored when comparing prompts, and a null draft
                // prompt counts as different.
                val samePrompt = draftSource.prompt?.let { it.trim() == prompt.trim() } ?: false
                DraftReference(draftId, samePrompt)
            } else {
                null
            }
        } else {
            null
        }

        val magnificOptions = if (modelId == "magnific-one") {
            val mode = resolvedStyle ?: QualityPolicy.defaultMode
            val preset = if (mode == Quality.DRAFT) {
                // first needs a preset whose id matches draftPresetId; if none matches, it throws
                // NoSuchElementException.
                val presetId = QualityPolicy.draftPresetId(draftLevel)
                QualityPolicy.draftPresets.first { it.id == presetId }
            } else {
                null
            }
            // Only DRAFT mode gets a preset and only FINAL mode passes the draft reference; other
            // modes get neither.
            MagnificOptions(mode, preset, generationSeed, metadata, if (mode == Quality.FINAL) draftReference else null)
        } else {
            null
        }

        // A missing availableSlots counts as 0, which leads to the slot-limit failure below.
        val available = response.availableSlots ?: 0
        val creationIds = response.creationIds ?: emptyList()

        if (available == 0) {
            val limit = totalSlots ?: 0
            // With no free slots, the third argument equals the limit, because limit - 0 = limit.
            return ApiResult.Failure(
                ApiError.SlotLimit(
                    limit,
                    "Too many concurrent image generations. Please wait for some to complete before starting new ones.",
                    limit - available,
                    available
                )
            )
        }

        val count = genSize.count
        // count comes from genSize, so the 4K submode asks for a single slot whatever imageCount
        // was.
        if (available >= count) {
            return ApiResult.LoadResultSuccess(
                flow {
                    emitGenerationProgress(
                        option, count, this@TtiImageGenerator, response, modelId, enrichedPrompt, prompt,
                        width, height, style, effectStrength, styleLabel, styleFlag, effectLabel, effectFlag,
                        multiplier, system, processedModelCoverage, creationIds, promptEnhanced,
                        genSize.resolution, genSize.quality, presetName, cinematographer, degree, model,
                        magnificOptions, enhancementOption
                    )
                }
            )
        }

        // Fewer slots than requested: go on with the available ones unless more than half are missing
        val missingPercent = (count - available).toFloat() / count * 100f
        // For example, with 4 requested: 3 available means 25% missing and the request continues
        // with 3; 2 available means exactly 50%, which still continues; 1 available means 75% and
        // fails.
        if (missingPercent > 50f) {
            val limit = totalSlots ?: 0
            val message = "Only $available slots available out of $count requested. " +
                "Reduce images by ${missingPercent.toInt()}%?"
            return ApiResult.Failure(ApiError.SlotLimit(limit, message, limit - available, available))
        }

        return ApiResult.LoadResultSuccess(
            flow {
                // This call matches the one above except that it passes available instead of
                // count, so fewer images are generated than were requested.
                emitGenerationProgress(
                    option, available, this@TtiImageGenerator, response, modelId, enrichedPrompt, prompt,
                    width, height, style, effectStrength, styleLabel, styleFlag, effectLabel, effectFlag,
                    multiplier, system, processedModelCoverage, creationIds, promptEnhanced,
                    genSize.resolution, genSize.quality, presetName, cinematographer, degree, model,
                    magnificOptions, enhancementOption
                )
            }
        )
    }
}
