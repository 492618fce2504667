/*
 * Validates a retouch request, loads its sources, opens an edit session and runs the image
 * generations concurrently, returning an Either. Any raise inside the either block, including a
 * failed bind, ends it with that error. The call succeeds when at least one generation returns a
 * result.
 */
package unnamed

import arrow.core.Either
import arrow.core.raise.either
import java.util.UUID
import kotlin.math.roundToInt

internal class RetouchImageInvokeContinuation(
    private val input: RetouchImageInput,
    private val bundle: ServiceBundle2
) {

    suspend operator fun invoke(): Either<GenerationError, EditImageResult> = either {
        // A blank seed or mask fails before any source is loaded.
        if (input.seedImageBase64.isBlank()) {
            raise(ApiError.InvalidInput)
        }

        if (input.maskPngBase64.isBlank()) {
            raise(ApiError.InvalidInput)
        }

        val creationInfo = RetouchSourcesLoaderContinuation(this, bundle, input)()
        val (sourceCreation, seedRef, maskRef) = creationInfo
        val seedId = sourceCreation.id
        val seedSqid = sourceCreation.sqid
        // The creation must have a positive id and a non-blank sqid, because these become sourceId
        // and sourceSqid on every request.
        if (seedId <= 0L || seedSqid.isNullOrBlank()) {
            raise(ApiError.Failed("Seed upload returned no usable creation identity"))
        }

        val mode = input.mode
        val modelSlug = when (mode) {
            // REPLACE keeps the caller's slug unless it is null or blank; every other mode uses
            // retouch-erase.
            RetouchMode.REPLACE -> input.modelSlug?.takeUnless { it.isBlank() } ?: "retouch-auto"
            else -> "retouch-erase"
        }
        val promptText = when (mode) {
            // promptText is a single space unless mode is REPLACE with a non-blank prompt, while
            // inputPrompt carries the trimmed prompt in any mode, or null when it is blank.
            RetouchMode.REPLACE -> if (input.prompt.isNotBlank()) input.prompt else " "
            else -> " "
        }
        val inputPrompt = input.prompt.trim().takeUnless { it.isBlank() }
        val resolution = input.resolution?.takeIf { mode == RetouchMode.REPLACE }

        // Output dimensions are rounded to a multiple of 8, never below 8
        val outputWidth = maxOf(8, (input.width / 8.0).roundToInt() * 8)
        // Width 1023 gives 127.875, which rounds to 128, so 1024; width 3 rounds to 0 and is
        // raised to 8.
        val outputHeight = maxOf(8, (input.height / 8.0).roundToInt() * 8)
        val geometry = GenerationGeometry(
            GenerationSize(outputWidth, outputHeight),
            GenerationFrame(outputWidth, outputHeight)
        )
        // The ratio uses the unrounded input size, not the output size.
        val aspectRatio = aspectRatioOf(input.width, input.height)

        val editSession = bundle.api.countItems(
            EditSessionRequest(
                modelSlug,
                promptText,
                input.forceCredits,
                aspectRatio,
                null,
                input.folderId,
                input.optionFlag,
                input.providerItemId
            )
        ).bind()
        val resolvedFamily = input.folderId ?: editSession.familyId
        // With forceCredits 4 and availableSlots 2, driverCount is 2; a null availableSlots leaves
        // forceCredits as the count.
        val slotLimit = editSession.availableSlots ?: input.forceCredits
        val driverCount = minOf(input.forceCredits, slotLimit)
        if (driverCount <= 0) {
            raise(ApiError.Failed("No slots available"))
        }
        // Only a run of more than one image gets a random batch id, which all its requests share.
        val driverGroup = if (driverCount > 1) {
            UUID.randomUUID().toString()
        } else {
            null
        }

        val generateTasks = GenerateResultsTask(
            imagesToGenerate = driverCount,
            bundle = bundle,
            modelSlug = modelSlug,
            input = input,
            family = resolvedFamily,
            promptText = promptText,
            inputPrompt = inputPrompt,
            geometry = geometry,
            aspectRatio = aspectRatio,
            resolution = resolution,
            batchId = driverGroup,
            session = editSession,
            sourceId = seedId,
            sourceSqid = seedSqid,
            maskRef = maskRef,
            seedRef = seedRef,
        )()

        // Failed generations are dropped, so a partial success still returns its creations.
        val results = generateTasks.mapNotNull { it.getOrNull() }

        if (results.isEmpty()) {
            // Report the first generation error, if any
            raise(generateTasks.firstNotNullOfOrNull { it.leftOrNull() } ?: ApiError.Failed())
        }

        EditImageResult(
            folderId = resolvedFamily,
            creations = results,
            error = null
        )
    }
}
