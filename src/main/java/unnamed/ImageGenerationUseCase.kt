/*
 * Checks the tag image references, records a usage event, normalises tag ids and labels, and sends
 * the request through `imageRepository.api.fetch`. On success it passes an
 * `ImageGenerationMetadata` to `quotaService.dao.reserve`, then reads the available slots from the
 * response. From the slot count it returns a failure, or a `channelFlow` built on
 * `ImageGenerationCoroutine` for either the full requested count or a reduced one. A failed fetch
 * comes back as a successful result whose flow carries the error.
 */
package unnamed

import com.daltarel.freepik.features.tti.framework.remote.model.CinematographerRequestScheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * The instance is passed as `this` into each `ImageGenerationCoroutine` it builds.
 */
class ImageGenerationUseCase(
    val context: EventsController,
    val imageRepository: CreationsFetcher,
    val analytics: PromptModerator,
    styleInfoUtils: StyleInfoUtils,
    val dispatcher: CreationJobStatusManager,
    val quotaService: AppLinkHandler,
) {
    /**
     * Some outcomes return `Failure` directly: a blank tag image, zero slots, or too few slots. A
     * fetch failure instead returns `Success` wrapping a `GenerateImageErrorFlow`, so callers must
     * check both layers.
     */
    suspend fun generateImage(
        idCampaign: String,
        prompt: String,
        ratio: AspectRatioItem?,
        width: Int,
        height: Int,
        isPublic: Boolean,
        itemCount: Int,
        style: String?,
        isSexual: Boolean?,
        family: String?,
        isMinors: Boolean?,
        limit: Int?,
        textInfo: StyleInfoUtils.StyleInfo?,
        characters: ArrayList<Character>?,
        styles: ArrayList<Style>?,
        loras: ArrayList<Lora>?,
        tagImages: List<TaggedImageReference>?,
        tag: String?,
        skip: Boolean?,
        model: String?,
        cinematographerName: String?,
        locGroups: String?,
        locGroup: CinematographerRequestScheme?,
        locResolution: CinematographerView?,
        culture: ArrayList<Culture>?,
        selectedCulture: ColorPalette2?,
    ): Result2<Flow<*>> {
        // Tag labels may be appended to this copy. The untouched `prompt` is still handed to the
        // coroutine separately.
        var finalPrompt = prompt
        // A null tag list counts as empty. Any tag with a null or blank image stops the call
        // before tracking or any network request.
        if ((tagImages ?: emptyList()).any { it.image.isNullOrBlank() }) {
            return Result2.Failure(ApiError.InvalidTagImage)
        }

        context.track(ToolUseCase.TTI, tag)

        // This list goes to the fetch and the coroutine. `cultureInfo` below is built only from
        // `culture` and is used only in the reserved metadata.
        val textInfoList = StyleInfoUtils.toStyleEntries(textInfo, characters, styles, loras)

        val cultureInfo = StyleInfoUtils.toStyleEntries(
            null,
            null,
            null,
            culture
        )

        // Tag image ids get a "creation:" prefix unless already prefixed; "@" is stripped from labels
        val processedTagImages = tagImages?.map { tagRef ->
            var image = tagRef.image ?: ""
            // For example, "abc" becomes "creation:abc", while "temporal:xyz" and "creation:abc"
            // are kept as is.
            if (!image.startsWith("creation:") && !image.startsWith("temporal:")) {
                image = "creation:$image"
            }
            tagRef.copy(image = image, label = tagRef.label.replace("@", ""))
        }

        // Check if the prompt already contains tag labels
        if (!processedTagImages.isNullOrEmpty()) {
            // The check uses the original prompt against labels already stripped of "@". If even
            // one label is present, nothing is appended. For example, with labels "cat" and "dog",
            // the prompt "a bird" becomes "a bird cat dog" and "a cat" stays unchanged.
            val anyTagLabelInPrompt = processedTagImages.any { tagRef -> prompt.contains(tagRef.label) }
            if (!anyTagLabelInPrompt) {
                // Append all tag labels to the prompt
                val tagLabelsString = processedTagImages.joinToString(" ") { it.label }
                finalPrompt = "$prompt $tagLabelsString"
            }
        }

        val banjaResponse = imageRepository.api.fetch(
            idCampaign,
            finalPrompt,
            itemCount,
            isPublic,
            processedTagImages,
            textInfoList,
            ratio?.name,
            skip,
            locGroups,
            selectedCulture?.id,
            selectedCulture?.colors
        )

        // On fetch failure the method returns here, before `reserve` is called.
        val resultBanja: NewCreationEntity = when (banjaResponse) {
            is Result2.Failure -> return Result2.Success(
                channelFlow(
                    GenerateImageErrorFlow(
                        numImages = itemCount,
                        error = banjaResponse.error
                    )
                )
            )
            is Result2.Success -> banjaResponse.value
        }

        // This runs before the slot checks, so it also happens when the method later returns a
        // slot failure. It uses the raw `tagImages`, not the prefixed ones.
        quotaService.dao.reserve(
            ImageGenerationMetadata(
                0L,
                idCampaign,
                finalPrompt,
                ratio?.name.orEmpty(),
                width,
                height,
                model,
                cultureInfo + textInfoList,
                tagImages,
                locResolution,
                0L,
            )
        )

        val poolId = resultBanja.availableSlots
        val thresholdDays = resultBanja.limit

        // A null `availableSlots` counts as zero slots.
        val concurrencyLimit: Int = poolId ?: 0
        if (concurrencyLimit == 0) {
            // Here `code` is the response limit (or 0). `status` is that limit minus 0, so it
            // equals the limit as well.
            val reason = ApiError.UnknownError(
                code = thresholdDays ?: 0,
                idCampaign = "Too many concurrent image generations. Please wait for some to complete before starting new ones.",
                status = thresholdDays?.minus(concurrencyLimit) ?: 0,
                limit = concurrencyLimit
            )
            return Result2.Failure(reason)
        }

        if (concurrencyLimit >= itemCount) {
            val flow = channelFlow(
                ImageGenerationCoroutine(
                    itemCount,
                    this,
                    resultBanja,
                    idCampaign,
                    finalPrompt,
                    prompt,
                    width,
                    height,
                    ratio,
                    limit,
                    style,
                    isSexual,
                    family,
                    isMinors,
                    isPublic,
                    textInfoList,
                    processedTagImages,
                    resultBanja.requestTokens.orEmpty(),
                    skip,
                    model,
                    cinematographerName,
                    locGroups,
                    locGroup,
                    selectedCulture?.id,
                    selectedCulture?.colors
                )
            )
            return Result2.Success(flow)
        } else {
            val effectiveCount = concurrencyLimit
            val effectiveCount2 = itemCount
            // This is the share of requested images that cannot run. `itemCount` is above
            // `concurrencyLimit` (at least 1) here, so the division never divides by zero.
            val effectiveCount3 = (effectiveCount2 - effectiveCount).toFloat() / effectiveCount2
            val effectiveCount5 = effectiveCount3 * 100.0f
            // For example, 10 requested with 6 slots gives 40%, so it proceeds with 6. With 4
            // slots it gives 60%, which fails with "Reduce images by 60%?" and `status` set to
            // limit minus 4.
            val isClose = effectiveCount5 <= 50.0f
            if (!isClose) {
                val message = "Only $effectiveCount slots available out of $effectiveCount2 requested. Reduce images by ${effectiveCount5.toInt()}%?"
                val adjustedLimit = effectiveCount
                val reason = ApiError.UnknownError(
                    code = thresholdDays ?: 0,
                    idCampaign = message,
                    status = (thresholdDays ?: 0).minus(adjustedLimit),
                    limit = adjustedLimit
                )
                return Result2.Failure(reason)
            }
            // This uses the same arguments as the full-count branch except the image count.
            val flow = channelFlow(
                ImageGenerationCoroutine(
                    effectiveCount,
                    this,
                    resultBanja,
                    idCampaign,
                    finalPrompt,
                    prompt,
                    width,
                    height,
                    ratio,
                    limit,
                    style,
                    isSexual,
                    family,
                    isMinors,
                    isPublic,
                    textInfoList,
                    processedTagImages,
                    resultBanja.requestTokens.orEmpty(),
                    skip,
                    model,
                    cinematographerName,
                    locGroups,
                    locGroup,
                    selectedCulture?.id,
                    selectedCulture?.colors
                )
            )
            return Result2.Success(flow)
        }
    }


}
