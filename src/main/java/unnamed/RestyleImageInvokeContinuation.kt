/*
 * Restyles an image: it checks the input, reuses or uploads a source creation, then submits a
 * render command and wraps the returned creation as the result. Failures are raised as ApiError
 * values inside the nightly block, and each bind passes an upstream failure through.
 */
package unnamed

import android.net.Uri

import arrow.core.raise.ensure
import arrow.core.raise.ensureNotNull

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata

import kotlin.random.Random

suspend fun RestyleImageUseCase.invoke(input: RestyleImageInput): ResultWrapper<EditImageResult> = nightly {
    ensure(input.style != null || input.palette != null) { ApiError.InvalidInput }
    val source = input.source
    val url = ensureNotNull(source.imageUrl) { ApiError.InvalidInput }
    val rawPrevious = source.creationSqid
    // A creation id of 0 or below counts as absent, so the sqid is resolved instead.
    val rawPreviousId = source.creationId?.takeIf { it > 0 }
    val previousId = when {
        rawPreviousId != null -> rawPreviousId
        rawPrevious != null -> resolveIdUseCase.resolve(null, rawPrevious)
        else -> null
    }

    // The existing creation is reused only when both the sqid and an id are known. For example, an
    // id of 5 with no sqid still uploads the image at url as a new creation.
    val previous = if (rawPrevious == null || previousId == null) {
        val uri = Uri.parse(url)
        val uploaded = imageMetadataUploader.upload(ImageMetadata(uri, uri)).bind()
        if (uploaded.base64.isBlank()) raise(ApiError.FileSpecsFailure)
        val dto = creationUploader.createCreation(
            base64 = uploaded.base64,
            movement = input.folderReference,
        ).bind()
        dto.sqid to dto.id.takeIf { it > 0 }
    } else {
        rawPrevious to previousId
    }
    val source1 = previous.first ?: raise(ApiError.CancelledError("Source upload returned no identifier"))
    val previousId1 = previous.second ?: raise(ApiError.CancelledError("Source creation has no id for metadata.previous"))
    // The boolean from suspendSource picks the render quality: true gives high and false gives
    // medium.
    val quality = suspendSource.invoke().let { if (it) "high" else "medium" }
    val seed = Random.nextInt(0, 1_000_000)

    // forceCredits is true when the input value is null, so only an explicit false turns it off.
    val creation = featureApi.deleteRecord(
        input = RenderRestyleCommand(
            seed = seed,
            source = "creation:$source1",
            quality = quality,
            forceCredits = input.forceCredits != false,
            family = input.reusedFamily,
            previousId = previousId1,
            style = input.style,
            palette = input.palette,
            movement = input.folderReference,
        ),
    ).bind()

    // Falls back to the reused family, or to an empty string when neither is present.
    val family = creation.family ?: input.reusedFamily.orEmpty()
    EditImageResult(family = family, creations = listOf(creation), critique = null)
}
