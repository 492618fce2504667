/*
 * Adds picked images to the view model's tagged and flat reference lists in the edit state, then
 * queues uploads for local files. Entries are first filtered against the image input and given
 * identifiers. They are then turned into tagged references, with duplicates skipped and every tag
 * renumbered. After the state is written back, entries that are in the flat list, are not yet
 * recorded in audioReferences and have non-web sources are recorded there and uploaded in
 * viewModelScope. Every call that gets past the empty check ends by clearing pending state and
 * checking the AI model configuration.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.coroutines.launch

internal suspend fun VideoGeneratorViewModel.addReferenceFrames(imageMetadata: List<ImageMetadata>) {
        val inputImageName = findImageInputName()
        val filteredImageMetadata =
            if (inputImageName != null) {
                // Entries for which loadVideoRef returns true for their source URI are dropped;
                // with no input name every entry passes.
                imageMetadata.filterNot { metadata ->
                    val imageRef = metadata.sourceUri
                    loadVideoRef(imageRef, inputImageName)
                }
            } else {
                imageMetadata
            }

        if (filteredImageMetadata.isEmpty()) {
            // Returning here also skips clearPendingState and ensureAiModelsConfiguration at the
            // end.
            return
        }

        val metadataWithIdentifiers =
            filteredImageMetadata.map { metadata ->
                if (metadata.identifier == null && isNonWebUri(metadata.sourceUri)) {
                    // Only entries without an identifier and with a non-web source get one, built
                    // from the preview's hash with a "local_" prefix, so equal previews yield
                    // equal identifiers.
                    val uniqueIdentifier = TextJoin.numbered(metadata.preview.hashCode(), "local_")
                    metadata.copy(identifier = uniqueIdentifier)
                } else {
                    metadata
                }
            }

        // A null references holder reads as an empty list, and the nested ?.copy below then keeps
        // it null.
        val currentReferences = currentState.editState.references.references?.imagesTagged ?: emptyList()
        val updatedTaggedImages = currentReferences.toMutableList()

        val imagesToAdd =
            metadataWithIdentifiers
                .map { metadata ->
                    val needsTemporaryId = metadata.identifier == null
                    // An entry still lacking an identifier here gets an empty reference unless it
                    // counts as a creation.
                    val identifier = if (needsTemporaryId) "" else metadata.identifier

                    val temporaryIdentifier =
                        if (needsTemporaryId) {
                            "temp_${System.currentTimeMillis()}_${metadata.hashCode()}"
                        } else {
                            null
                        }

                    // Creations store the source URI string as their reference instead of the
                    // identifier.
                    val isCreation = metadata.creationId != null ||
                        metadata.identifier?.let { whb.B(it) } != null ||
                        metadata.identifier?.startsWith("video_creation_") == true

                    // Identifiers starting with "video_creation_" also match here, so they are
                    // both creations and VIDEO kind.
                    val isVideo = metadata.identifier?.startsWith("video_") == true
                    val newReference =
                        GeneratorImageReference(
                            reference =
                                if (isCreation) {
                                    metadata.sourceUri.toString()
                                } else {
                                    identifier
                                },
                            label = "",
                            preview = metadata.preview,
                            kind = (if (isVideo) ReferenceMediaType.VIDEO else ReferenceMediaType.IMAGE).value,
                        )
                    // Pair the new reference with its temporary identifier, if any
                    Pair(newReference, temporaryIdentifier)
                }
                .filter { pair ->
                    val (newReference, _) = pair
                    // New references are only compared with the existing ones, not with each
                    // other, so two new entries sharing a preview are both kept.
                    val isDuplicate =
                        currentReferences.any { existingRef ->
                            val hasSameImageUrl =
                                !existingRef.reference
                                    .isNullOrEmpty() && existingRef.reference == newReference.reference
                            val hasSamePreview = existingRef.preview == newReference.preview
                            hasSameImageUrl || hasSamePreview
                        }
                    !isDuplicate
                }

        if (imagesToAdd.isNotEmpty()) {
            // Labels are reassigned across the whole list from 1; with two existing references,
            // one new reference sits at index 2 and gets number 3.
            updatedTaggedImages.addAll(imagesToAdd.map { it.first })
            val taggedImagesWithLabels =
                updatedTaggedImages.mapIndexed { index, taggedImage ->
                    val label = TextJoin.numbered(index + 1, getAttachmentTag(taggedImage))
                    taggedImage.copy(label = label)
                }

            val flatImages = currentState.editState.references.references?.images ?: emptyList()
            val newFlatImages =
                metadataWithIdentifiers.filterNot { metadata ->
                    flatImages.any { it.identifier == metadata.identifier }
                }
            // New flat images go before the existing ones; matching is by identifier, so two null
            // identifiers count as a match.
            val updatedFlatImages = newFlatImages + flatImages

            currentState =
                currentState.copy(
                    editState =
                        currentState.editState.copy(
                            references =
                                currentState.editState.references.copy(
                                    references =
                                        currentState.editState.references.references?.copy(
                                            images = updatedFlatImages,
                                            imagesTagged = taggedImagesWithLabels,
                                        ),
                                ),
                        ),
                )

            // reset() runs only when at least one reference was added.
            reset()
        }

        // Re-read after the possible state update, so just-added flat images count as present.
        val updatedFlatImages = currentState.editState.references.references?.images ?: emptyList()
        val updatedImageIdentifiers = updatedFlatImages.mapNotNull { it.identifier }.toSet()
        val newMetadataToUpload =
            metadataWithIdentifiers.filter { metadata ->
                val identifier = metadata.identifier
                val isInFlatImageList = identifier != null && updatedImageIdentifiers.contains(identifier)
                // audioReferences holds identifiers already queued for upload; it is checked here
                // and filled below.
                val notAlreadyUploaded = identifier != null && !audioReferences.contains(identifier)
                val sourceUriIsNotWebUrl = isNonWebUri(metadata.sourceUri)
                isInFlatImageList && notAlreadyUploaded && sourceUriIsNotWebUrl
            }

        if (newMetadataToUpload.isNotEmpty()) {
            val newIdentifiers = newMetadataToUpload.mapNotNull { it.identifier }

            // Identifiers are recorded before the launch, so a repeat call made while the upload
            // runs does not queue them again.
            newIdentifiers.toCollection(audioReferences)
            updateButtonStatus()

            // The upload runs asynchronously, and this function returns before it finishes.
            viewModelScope.launch {
                uploadImageReferencesCoroutine(
                    filteredMetadata = newMetadataToUpload,
                    identifiers = newIdentifiers,
                )
            }
        }

        clearPendingState()
        ensureAiModelsConfiguration()
    }
