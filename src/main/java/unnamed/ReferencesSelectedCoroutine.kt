package unnamed

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView
import kotlinx.coroutines.flow.update

/**
 * Handles the picked images one at a time, in order. The UI state is written once, after the last
 * image has either succeeded or failed.
 */
suspend fun VideoGenerationViewModel.referencesSelectedCoroutine(
    imageListMetadata: List<ImageMetadata>
) {
    // Retries the compare-and-set until it wins, so raising the uploading flag never overwrites a
    // concurrent state change.
    do {
        val currentState = _uiState.value
    } while (
        !_uiState.compareAndSet(
            currentState,
            currentState.copy(isUploadingReference = true)
        )
    )

    // New references are appended after the ones already in the state.
    val updatedReferenceImages = uiState.value.referenceImages.toMutableList()

    var hasError = false
    var errorMessage: String? = null
    var completedCount = 0
    val totalCount = imageListMetadata.size

    // Every item increments completedCount, so exactly one item sees the final count and
    // publishes the state. The message of the last item that failed is published; the error is
    // cleared only when no item failed.
    fun publishIfLast() {
        completedCount++
        if (completedCount == totalCount) {
            val finalList = VideoGenerationViewModel.renumberReferences(updatedReferenceImages)
            _uiState.update {
                it.copy(
                    referenceImages = finalList,
                    referencesListItems = withAddImageOption(finalList),
                    isUploadingReference = false,
                    error = if (hasError) errorMessage else null,
                    referenceTags = if (finalList.isEmpty()) {
                        null
                    } else {
                        finalList.joinToString(" ") { reference -> reference.label }
                    }
                )
            }
        }
    }

    imageListMetadata.forEach { metadata ->
        if (metadata.identifier == null) {
            val note = metadata.sourceUri
            // The picked image is uploaded and becomes a creation of its own, which the reference
            // then points at.
            when (val uploadResult = videoRepository.uploadImage(note)) {
                is ApiResult.Failure -> {
                    // A failure still counts as completed, and its message is kept for the final
                    // publish.
                    hasError = true
                    errorMessage = itemListBuilder.errorMessage(uploadResult.error)
                    publishIfLast()
                }

                else -> {
                    val creation = when (uploadResult) {
                        is ApiResult.Success -> uploadResult.value
                        is ApiResult.LoadResultSuccess -> uploadResult.value
                        is ApiResult.Failure -> return@forEach
                    }

                    // Numbering continues from the existing references. With two already
                    // present, this one is named "@Img3".
                    val referenceIndex = updatedReferenceImages.size + 1
                    val newReference = ReferenceImageView(
                        id = creation.id.toString(),
                        imageUri = note,
                        sourceUri = note,
                        label = "@Img$referenceIndex"
                    )
                    updatedReferenceImages.add(newReference)

                    // References are sent as URLs; the preview stands in while the creation has
                    // no url yet.
                    referenceImageList.add(creation.url.ifEmpty { creation.preview })

                    publishIfLast()
                }
            }
        } else {
            // Images with an identifier keep it as their id. The preview URI is what goes into
            // referenceImageList, where uploaded images contribute the creation's url instead.
            val previewUri = metadata.preview.toString()
            referenceImageList.add(previewUri)

            val referenceIndex = updatedReferenceImages.size + 1
            val newReference = ReferenceImageView(
                id = metadata.identifier,
                imageUri = metadata.preview,
                sourceUri = metadata.preview,
                label = "@Img$referenceIndex"
            )
            updatedReferenceImages.add(newReference)

            publishIfLast()
        }
    }
}
