package unnamed

import android.net.Uri
import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.coroutines.flow.update

/**
 * Encodes every picked image and uploads them in one call, then resolves the returned URLs into
 * the current references. When an image can't be read or the upload fails, the picked
 * references are dropped and the error is reported. The picked ids are always removed from
 * [VideoGeneratorFragmentViewModel.uploadingReferenceIds].
 */
suspend fun VideoGeneratorFragmentViewModel.uploadImageReferences(picks: List<ImageMetadata>, ids: List<String>) {
    // There is no catch here, so an exception from loading or uploading escapes after the finally
    // block and skips advanceQueue and pollJob.
    val uploadResult = try {
        val imageConstraints = currentState.settings.selectedModel?.imageConstraints

        // A pick that can't be decoded or encoded yields null; any null fails the whole upload.
        val base64s = picks
            .map { pick ->
                tryCall {
                    // A null bitmap counts the pick as unreadable, the same as an exception.
                    val bitmap = imageLoader.loadBitmap(pick.sourceUri, imageConstraints, null, false)
                        ?: return@tryCall null
                    bitmap.encodeToBase64()
                }.getOrNull()
            }

        if (base64s.any { it == null }) {
            ApiResult.Failure(ApiError.MessageError(resourceProvider.getStringById(R.string.image_reference_unreadable)))
        } else {
            frameUploadRepository.dataSource.uploadFrames(base64s.filterNotNull())
        }
    } finally {
        // This runs before either outcome is handled, so the ids are no longer uploading by the
        // time state changes.
        uploadingReferenceIds.removeAll(ids.toSet())
    }

    when (uploadResult) {
        is ApiResult.Success -> {
            val uploaded = uploadResult.data
            // Pairs each id with its returned URL, keeping only remote URLs.
            val tagToUrl = (ids zip uploaded.items)
                .filter { (_, url) -> url.startsWith("http") }
                .associate { (id, url) -> id to Uri.parse(url) }
            // A mismatch is only logged and not treated as a failure. For example, 3 ids and 2
            // URLs give at most 2 entries.
            if (tagToUrl.size != ids.size) {
                logDebug("Acme debug - upload-frames returned ${uploaded.items.size} urls for ${ids.size} references")
            }

            // With no usable URL, the references and attached images are left as they were.
            if (tagToUrl.isNotEmpty()) {
                val references = currentState.editState.references.references
                // Attached images are resolved only inside this branch, so they stay unresolved
                // when there are no references.
                if (references != null) {
                    val resolved = resolveReferenceUrls(references.images, references.imagesTagged, tagToUrl)
                    currentState = currentState.copy(editState = currentState.editState.copy(references = currentState.editState.references.copy(references = references.copy(images = resolved.images, imagesTagged = resolved.imagesTagged))))
                    // The attached images get the same URLs.
                    val resolvedAttached = resolveReferenceUrls(attachedImages, attachedImagesTagged, tagToUrl)
                    attachedImages = resolvedAttached.images
                    attachedImagesTagged = resolvedAttached.imagesTagged
                }
            }
        }
        is ApiResult.Failure -> {
            val error = uploadResult.error
            val references = currentState.editState.references.references
            if (references != null) {
                // Drops the picked references and every tagged image showing one of their previews.
                val images = references.images
                // This is collected from the full list before filtering. A tagged image with a
                // null previewUri never matches it.
                val removedPreviews = images.filter { ids.contains(it.identifier) }.map { it.preview.toString() }.toSet()
                val keptImages = images.filter { !ids.contains(it.identifier) }
                // For example, three tagged images with the second dropped end up tagged 1 and 2.
                val keptTagged = references.imagesTagged
                    .filter { !ids.contains(it.id) && !removedPreviews.contains(it.previewUri?.toString()) }
                    // The remaining tags are numbered again from 1.
                    .mapIndexed { index, tagged -> tagged.copy(tag = imageTag(index + 1, referenceKind(tagged))) }
                currentState = currentState.copy(editState = currentState.editState.copy(references = currentState.editState.references.copy(references = references.copy(images = keptImages, imagesTagged = keptTagged))))
                onReferencesChanged()
            }

            // A ban goes into the UI state instead of the general error handler.
            if (error is ApiError.BanAppError) {
                uiStateFlow.update { it.copy(banError = error) }
            } else {
                handleError(error, null)
            }
        }
    }

    // This runs after both success and failure.
    advanceQueue()
    pollJob()
}
