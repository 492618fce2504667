package unnamed

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView
import kotlinx.coroutines.flow.update

/**
 * Handles the picked images one at a time, in order. The UI state is written once, after the last
 * image has either succeeded or failed.
 */
suspend fun VideoEditChatFragmentViewModel.referencesSelectedCoroutine(
    imageListMetadata: List<ImageMetadata>
) {
    // Retries the compare-and-set until it wins, so raising the uploading flag never overwrites a
    // concurrent state change.
    do {
        val currentState = uiStateFlow.value
    } while (
        !uiStateFlow.compareAndSet(
            currentState,
            currentState.copy(isUploadingReference = true)
        )
    )

    // New references are appended after the ones already in the state.
    val updatedReferenceImages = uiState.value.referenceImages.toMutableList()

    var hasError = false
    var completedCount = 0
    val totalCount = imageListMetadata.size

    imageListMetadata.forEach { metadata ->
        if (metadata.identifier == null) {
            val note = metadata.sourceUri
            val photo = metadata.preview
            val newMetaData = ImageMetadata(
                preview = photo,
                sourceUri = note
            )
            val uploadResult = creditsRepository.uploadMetadata(newMetaData)

            when (uploadResult) {
                is Result.Success -> {
                    val data = uploadResult.value
                    val base64 = data.base64

                    val createResult = videoRepository.createCreation(base64)
                    when (createResult) {
                        is Result.Success -> {
                            val creation = createResult.value

                            // Numbering continues from the existing references. With two already
                            // present, this one is named "@Img3".
                            val referenceIndex = updatedReferenceImages.size + 1
                            val newReference = ReferenceImageView(
                                id = creation.id.toString(),
                                sourceUri = note,
                                referenceName = "@Img$referenceIndex"
                            )
                            updatedReferenceImages.add(newReference)

                            // Falls back to the description when the creation has no title.
                            var nameReference: String = creation.title
                            if (nameReference.isEmpty()) {
                                nameReference = creation.description
                            }
                            referenceImageList.add(nameReference)

                            // Every branch increments this counter, so exactly one branch sees the
                            // final count and publishes the state.
                            completedCount++
                            if (completedCount == totalCount) {
                                val finalList = updatedReferenceImages.renumberReferences()
                                uiStateFlow.update {
                                    // An error set by an earlier item is kept. The error is
                                    // cleared only when no item failed.
                                    it.copy(
                                        referenceImages = finalList,
                                        referencesListItems = buildReferencesListItems(finalList),
                                        isUploadingReference = false,
                                        error = if (hasError) it.error else null,
                                        referenceTags = if (finalList.isEmpty()) {
                                            null
                                        } else {
                                            finalList.joinToString(" ") { reference -> reference.referenceName }
                                        }
                                    )
                                }
                            }
                        }

                        is Result.Failure -> {
                            // A failure still counts as completed. If it is the last item, the
                            // references gathered so far are published together with this
                            // failure's message.
                            hasError = true
                            completedCount++
                            if (completedCount == totalCount) {
                                val errorMessage = itemListBuilder.build(createResult.error)
                                uiStateFlow.update {
                                    it.copy(
                                        error = errorMessage,
                                        referenceImages = updatedReferenceImages,
                                        referencesListItems = buildReferencesListItems(updatedReferenceImages),
                                        isUploadingReference = false
                                    )
                                }
                            }
                        }
                    }
                }

                is Result.Failure -> {
                    hasError = true
                    completedCount++
                    if (completedCount == totalCount) {
                        val errorMessage = itemListBuilder.build(uploadResult.error)
                        uiStateFlow.update {
                            it.copy(
                                error = errorMessage,
                                referenceImages = updatedReferenceImages,
                                referencesListItems = buildReferencesListItems(updatedReferenceImages),
                                isUploadingReference = false
                            )
                        }
                    }
                }
            }
        } else {
            // Images with an identifier keep it as their id. The preview URI is what goes into
            // referenceImageList, where uploaded images contribute the creation's title instead.
            val previewUri = metadata.preview.toString()
            referenceImageList.add(previewUri)

            val referenceIndex = updatedReferenceImages.size + 1
            val newReference = ReferenceImageView(
                id = metadata.identifier,
                sourceUri = metadata.preview,
                referenceName = "@Img$referenceIndex"
            )
            updatedReferenceImages.add(newReference)

            completedCount++
            if (completedCount == totalCount) {
                val finalList = updatedReferenceImages.renumberReferences()
                uiStateFlow.update {
                    it.copy(
                        referenceImages = finalList,
                        referencesListItems = buildReferencesListItems(finalList),
                        isUploadingReference = false,
                        error = if (hasError) it.error else null,
                        referenceTags = if (finalList.isEmpty()) {
                            null
                        } else {
                            finalList.joinToString(" ") { reference -> reference.referenceName }
                        }
                    )
                }
            }
        }
    }
}
