package unnamed

import android.net.Uri
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata

/**
 * Skin Enhancer render pipeline.
 *
 * Flow:
 * 1. Resolve the source image to a creation id + sqid.
 *    - A source that already carries a sqid only needs its id resolved.
 *    - Otherwise the image is uploaded and a creation is made from its base64 data,
 *      which returns both.
 *    A missing sqid aborts the run.
 * 2. Render with the Skin Enhancer. The skin detail value is only sent for the
 *    Faithful version and the optimization value only for the Flexible version.
 */
internal class SkinEnhancerInvokeContinuation(
    private val input: SkinEnhancerImageInput,
    private val useCase: SkinEnhancerImageUseCase
) {
    suspend operator fun invoke(): ResultWrapper<EditImageResult> {
        val source = input.source
        // Without an image URL the run fails before any resolve or upload call is made.
        val sourceUrl = source.imageUrl
            ?: return ResultWrapper.Failure(ApiError.MissingImageUrl)
        // A source that has a sqid skips the upload; only its numeric id is resolved, and its sqid
        // is reused.
        val (sourceCreationId, sourceSqid) = if (source.creationSqid != null) {
            useCase.resolveIdUseCase.resolveId(source.creationId, source.creationSqid) to source.creationSqid
        } else {
            val uri = Uri.parse(sourceUrl)
            when (val upload = useCase.uploader.upload(
                image = ImageMetadata(uri, uri)
            )) {
                is ResultWrapper.Success -> {
                    val local = upload.data
                    // A blank base64 payload fails with FileSpecsFailure before any creation is
                    // made.
                    if (local.base64.isBlank()) return ResultWrapper.Failure(ApiError.FileSpecsFailure)
                    val creation = useCase.uploadApi.createCreation(
                        local = local.base64,
                        folderResourceUuid = input.folderReference
                    )
                    val c = when (creation) {
                        is ResultWrapper.Success -> creation.data
                        is ResultWrapper.Failure -> return ResultWrapper.Failure(creation.throwable)
                    }
                    c.id to c.sqid // (numeric id, opaque sqid)
                }
                is ResultWrapper.Failure -> return ResultWrapper.Failure(upload.throwable)
            }
        }

        // Either branch can leave the sqid null, and the render is never requested without one.
        if (sourceSqid == null) {
            return ResultWrapper.Failure(ApiError.CancelledError("Source upload returned no identifier"))
        }

        // The source is sent as a reference, so sqid "ab12" becomes "creation:ab12", together with
        // its numeric id.
        val response = useCase.api.updateStatus(
            input = RenderSkinEnhancerCommand(
                sourceUrl = "creation:$sourceSqid",
                version = input.version,
                sharpen = input.sharpen,
                smartGrain = input.smartGrain,
                skinDetail = if (input.version == SkinEnhancerVersion.FAITHFUL) input.skinDetail else null,
                optimization = if (input.version == SkinEnhancerVersion.FLEXIBLE) input.optimization else null,
                style = input.reusedFamily,
                sourceId = sourceCreationId,
                folderReference = input.folderReference
            )
        )

        val generation = when (response) {
            is ResultWrapper.Success -> response.data
            is ResultWrapper.Failure -> return ResultWrapper.Failure(response.throwable)
        }

        // The family falls back from the response to the input and then to an empty string, so it
        // is never null.
        return ResultWrapper.Success(
            EditImageResult(
                reusedFamily = generation.family ?: input.reusedFamily ?: "",
                creations = listOf(generation),
                cornerSignature = null
            )
        )
    }
}
