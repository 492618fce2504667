/*
 * Restyles a source image and returns either an error or the restyled result. Inside the either
 * block, each raise or failed bind stops the work and returns that error. First the source
 * creation id and image size are filled in from the stored creation. If anything is still missing,
 * the image is loaded and possibly uploaded. The code then estimates credits to get a default
 * prompt, snaps the size, picks a random seed and sends one restyle request.
 */
package unnamed

import unnamed.Either
import arrow.core.raise.either
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlin.math.max
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope

/**
 * Each invocation runs the whole sequence again, including lookups, a possible upload and a new
 * seed.
 */
internal class AccountCallback(
    private val input: RestyleImageInput,
    private val useCase: RestyleImageUseCase
) : suspend (CoroutineScope) -> Either<ErrorInfo, ImageResult> {

    override suspend fun invoke(scope: CoroutineScope): Either<ErrorInfo, ImageResult> {
        return either<ErrorInfo, ImageResult> {
            // Exactly one of the style preset and the style reference must be given
            if ((input.stylePreset?.id != null) == (input.styleReference != null)) {
                // A preset whose id is null counts as absent here, yet it is still passed to the
                // request.
                raise(ApiError.InvalidRequest)
            }

            val source = input.source
            val url = source.imageUrl ?: raise(ApiError.InvalidRequest)
            var sourceId: String? = source.creationSqid
            // Zero or negative creation ids are treated as missing.
            var creationId: Long? = source.creationId?.takeIf { it > 0L }
            var size: Pair<Int, Int>? = null

            // 1. Complete a known source from its stored creation
            if (sourceId != null) {
                // The stored creation is fetched only for values still missing, and a failed
                // lookup leaves them null for step 2.
                size = useCase.measureImageSize(url)
                if (creationId == null || size == null) {
                    val creation = useCase.creationsRepository.getCreation(sourceId).getOrNull()
                    if (creationId == null) {
                        creationId = creation?.id?.takeIf { it > 0L }
                    }
                    if (size == null) {
                        // A stored size with a zero or negative side is dropped.
                        size = creation?.let { it.width to it.height }
                            ?.takeIf { it.first > 0 && it.second > 0 }
                    }
                }
            }

            // 2. Otherwise load the image and upload it as a new source
            if (sourceId == null || creationId == null || size == null) {
                // The loaded metadata always supplies the size, replacing any value found in step
                // 1.
                val metadata: ImageMetadata =
                    useCase.imageMetadataLoader.load(RestyleImageUseCase.metadataFromUrl(url)).bind()
                // A blank image is rejected before any upload is attempted.
                if (metadata.base64.isBlank()) raise(ApiError.EmptyImage)
                size = metadata.width to metadata.height
                // A source with a known sqid and creation id that lacks only its size is not
                // uploaded again.
                if (sourceId == null || creationId == null) {
                    val uploaded = useCase.creationUploader
                        .upload(metadata.base64, workspaceId = input.workspaceId)
                        .bind()
                    sourceId = uploaded.identifier
                    // A non-positive uploaded id becomes null and is rejected just below.
                    creationId = uploaded.id.takeIf { it > 0L }
                }
            }

            if (sourceId == null) raise(ApiError.Failed("Source upload returned no identifier"))
            if (creationId == null) raise(ApiError.Failed("Source creation has no id for metadata.previous"))
            if (size.first <= 0 || size.second <= 0) raise(ApiError.Failed("Source image size could not be measured"))

            // 3. Request the restyle
            val model = (input.model?.takeUnless { it.isBlank() } ?: "restyle-auto")
            // A null isHD counts as HD.
            val isHD = input.isHD != false
            val prompt = input.prompt?.takeUnless { it.isBlank() }

            val creditsReq = CreditsRequest(model, isHD, input.workspaceId)
            // Credits are estimated even when a prompt is given; the default prompt is used only
            // if the prompt is null or blank.
            val creditsEstimate = useCase.restyleRepository.estimateCredits(creditsReq).bind()
            val effectivePrompt = prompt ?: creditsEstimate.defaultPrompt

            // Dimensions are snapped down to multiples of 8, at least 8
            val snappedWidth = max(8, (size.first.toDouble() / 8.0).toInt() * 8)
            val snappedHeight = max(8, (size.second.toDouble() / 8.0).toInt() * 8)
            // Seed lies in 0..999999.
            val restyleSeed = Random.nextInt(0, 1000000)

            val request = RenderRestyleCommand(
                model,
                effectivePrompt,
                restyleSeed,
                snappedWidth,
                snappedHeight,
                "creation:$sourceId",
                isHD,
                creationId,
                input.stylePreset,
                input.styleReference,
                input.workspaceId
            )
            val creationResult = useCase.restyleRepository.restyle(request).bind()

            // The returned prompt falls back to the one that was sent.
            ImageResult(creationResult.prompt ?: effectivePrompt, listOf(creationResult))
        }
    }
}
