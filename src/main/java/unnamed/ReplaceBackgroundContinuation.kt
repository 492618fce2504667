/*
 * Runs a background-replacement edit as one suspend call that returns either an EditImageResult or
 * the first error raised. It first resolves the source to a creation sqid: it reuses an existing
 * sqid when that sqid's dimensions can be fetched, and otherwise uploads the image and creates a
 * creation if needed. It then builds reference image entries, requests a batch, and submits one
 * request per usable slot in parallel. Everything runs inside binding, so any raise or failed
 * bind() ends the whole call early.
 */
package unnamed

import android.net.Uri
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

private class ReplaceBackgroundContinuation(
    private val input: BackgroundReplaceInput,
    private val processor: EditChatImageProcessor,
) {
    suspend operator fun invoke(): Result<EditImageResult, GenerationError> = binding {
        // 1. Upload source
        val sourceUrl = input.source.imageUrl ?: raise(ApiError.Unknown)
        // Dimensions are fetched only when a sqid exists. A null result here sends control to the
        // upload path even though that sqid is kept later.
        val sourceDimensions = if (input.source.creationSqid != null) {
            processor.fetchImageDimensions(sourceUrl)
        } else {
            null
        }

        val preUploadedSqid: String?
        val sourceCreationId: Long?
        val actualWidth: Int
        val actualHeight: Int
        val existingSqid = input.source.creationSqid
        // The no-upload path needs both the sqid and its dimensions, because actualWidth and
        // actualHeight must be set on every path.
        if (existingSqid != null && sourceDimensions != null) {
            actualWidth = sourceDimensions.first
            actualHeight = sourceDimensions.second
            preUploadedSqid = existingSqid
            sourceCreationId = processor.creationIdResolver
                .resolveCreationId(input.source.creationId, existingSqid)
        } else {
            val uploadUri = Uri.parse(sourceUrl)
            val uploaded = processor.uploadRepository
                .upload(
                    ImageMetadata(
                        uri = uploadUri,
                        mainUri = uploadUri,
                    )
                )
                .bind()

            // A blank base64 raises FileSpecsFailure before any creation is made, since
            // createCreation below is given that base64.
            if (uploaded.base64.isBlank()) {
                raise(ApiError.FileSpecsFailure)
            }

            actualWidth = uploaded.width
            actualHeight = uploaded.height

            // This sqid is non-null only when the source had a sqid but its dimension fetch
            // returned null. In that case the upload only supplies width and height.
            val uploadedSourceSqid = input.source.creationSqid
            if (uploadedSourceSqid != null) {
                preUploadedSqid = uploadedSourceSqid
                sourceCreationId = processor.creationIdResolver
                    .resolveCreationId(input.source.creationId, uploadedSourceSqid)
            } else {
                val creation = processor.creationUploader
                    .createCreation(
                        base64 = uploaded.base64,
                        name = null,
                        parentId = null,
                        folderId = input.folderReference,
                    )
                    .bind()
                preUploadedSqid = creation.sqid
                // Non-positive ids mean no creation id is known
                sourceCreationId = creation.id.takeIf { it > 0L }
            }
        }

        // preUploadedSqid is set on every branch above; this guard covers the case where the
        // chosen value is null.
        val sourceRefId = preUploadedSqid ?: raise(
            ApiError.CancelledError("Source upload returned no identifier")
        )

        // The label is replaced by copy in both input modes, so only type, id and role carry over
        // from here.
        val subjectImageRef = EditImageRef(
            type = 12,
            id = "creation:$sourceRefId",
            label = "img2",
            role = "subject",
        )

        // 2. Build images array based on input mode
        val referenceImages: List<EditImageRef> = when (input.inputMode) {
            InputMode.BACKGROUND_ONLY -> {
                listOf(subjectImageRef.copy(label = "img1"))
            }

            // processEditRequest runs before any batch request; if it fails, the whole call ends
            // with its error.
            InputMode.BACKGROUND_AND_IMAGE -> {
                // The list order matters: the background comes first as img1 and the subject
                // second as img2. In BACKGROUND_ONLY mode the subject alone is img1.
                val bgSqid = processor.processEditRequest(input).bind()
                val backgroundImageRef = EditImageRef(
                    type = 12,
                    id = "creation:$bgSqid",
                    label = "img1",
                    role = "background",
                )
                // img1 = background (first), img2 = subject (second)
                listOf(backgroundImageRef, subjectImageRef.copy(label = "img2"))
            }
        }

        // 3. Per-batch constants
        val (aspectRatio, snappedSize) = AspectRatios3.pickAspectRatio(
            imageWidth = actualWidth,
            imageHeight = actualHeight,
            model = input.model,
        )
        val finalPrompt = EditChatImageProcessor.buildPrompt(input.inputMode, input.prompt)
        // A prompt of only whitespace gives a null angle, while the full prompt still goes through
        // buildPrompt.
        val angleLabel = input.prompt.trim().ifBlank { null }

        // 4. Request the batch, passing any reused family and folder
        val command = EditCommand(
            model = input.model.slug,
            prompt = finalPrompt,
            imageClones = input.numberOfImages,
            aspectRatio = aspectRatio,
            referenceImages = referenceImages,
            sourceFamily = input.reusedFamily,
            useCredits = input.forceCredits,
            folderId = input.folderReference,
        )

        val batch = processor.editRepository
            .fetchBatch(command)
            .bind()
        // A reused family always wins over the family the batch returns.
        val family = input.reusedFamily ?: batch.family

        // 5. Build parallel submissions, capped at the available slots.
        val effectiveClones = minOf(
            input.numberOfImages,
            batch.availableSlots ?: input.numberOfImages,
        )
        // For example, 4 images with 2 available slots gives 2, and a null slot count keeps 4.
        // Zero or fewer slots raises CancelledError before any submission.
        if (effectiveClones <= 0) {
            raise(ApiError.CancelledError("No slots available"))
        }
        // A session id is shared only when more than one submission is made; a single submission
        // sends null.
        val sharedSessionId = if (effectiveClones > 1) {
            UUID.randomUUID().toString()
        } else {
            null
        }

        // coroutineScope waits for every async submission before returning. Each result is kept as
        // a Result, so one failed submission does not cancel the others.
        val outcomes = coroutineScope {
            List(effectiveClones) { slotIndex ->
                async {
                    // Each slot gets its own random seed and its own request token by index. If
                    // the token list is shorter than the slot count, the token is null for the
                    // extra slots.
                    processor.editRepository.submitRequest(
                        SubmitRequestPayload(
                            model = input.model.slug,
                            family = family,
                            prompt = finalPrompt,
                            angle = angleLabel,
                            width = snappedSize.width,
                            height = snappedSize.height,
                            aspectRatio = aspectRatio,
                            seed = Random.nextInt(0, 1_000_000),
                            creationOrder = slotIndex,
                            numOfGenerations = effectiveClones,
                            secretClientId = batch.requestTokens?.getOrNull(slotIndex),
                            referenceImages = referenceImages,
                            inputMode = input.inputMode.requestValue(),
                            useCredits = input.forceCredits,
                            folderId = input.folderReference,
                            repositorySqid = null,
                            sourceCreationSqid = sourceRefId,
                            sessionId = sharedSessionId,
                            sourceCreationId = sourceCreationId,
                        )
                    )
                }
            }.awaitAll()
        }

        // Partial success is accepted: failed submissions are dropped as long as at least one
        // creation comes back.
        val creations = outcomes.mapNotNull { it.value() }
        if (creations.isEmpty()) {
            // The error raised is the first failure in slot order; a parameterless CancelledError
            // is used only if no outcome carries an error.
            val firstError = outcomes
                .firstNotNullOfOrNull { (it as? Result.Failure)?.error }
                ?: ApiError.CancelledError()
            raise(firstError)
        }

        EditImageResult(
            family = family,
            creations = creations,
        )
    }
}
