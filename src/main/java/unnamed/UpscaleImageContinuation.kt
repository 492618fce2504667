/*
 * Upscales an image inside an Arrow either block: any raise or failed bind short-circuits to a
 * Left carrying the error. If the source has a sqid, it uses that sqid and resolves a numeric id
 * for it. Otherwise it uploads the image URL's metadata, requires non-blank base64 and creates a
 * creation in the given folder. The resulting identifier becomes the query's imageUrl for
 * searchIcons, whose result is the Right value.
 */
package unnamed

import android.net.Uri
import arrow.core.raise.either
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata

suspend fun UpscaleImageUseCase.upscale(input: UpscaleImageInput) =
    either {
        val preparedImage = input.source
        val sourceImageUrl = preparedImage.imageUrl ?: raise(ApiError.NoPhotoAttached)
        val sourceId = preparedImage.creationSqid
        val identifier: String?
        val id: Long?
        if (sourceId != null) {
            identifier = sourceId
            id = resolveIdUseCase(preparedImage.creationId, sourceId)
        } else {
            val uri = Uri.parse(sourceImageUrl)
            val uploadedImage = imageMetadataUploader.upload(ImageMetadata(uri, uri)).bind()
            val base64 = uploadedImage.base64
            if (base64.isBlank()) raise(ApiError.NoImageAttached)
            val creation = creationUploader.createCreation(
                base64 = base64,
                folderReference = input.folderReference,
            ).bind()
            identifier = creation.identifier
            id = creation.id
        }
        val sourceImageId = identifier ?: raise(ApiError.MessageError("Source upload returned no identifier"))
        val query = SearchQuery(
            imageUrl = sourceImageId,
            modeSlug = input.modeSlug,
            formValues = input.formValues,
            forceCredits = input.forceCredits,
            previousCreationId = id?.takeIf { it > 0L },
            folder = input.folderReference,
        )
        iconContentSource.searchIcons(query).bind()
    }
