/*
 * Turns image metadata into reference candidates: items without an identifier get a temporary key
 * and have their preview stored in previewUrls, while the others add their identifier to
 * dirtyIdentifierMetadata. New candidates are merged into state and the four steps refresh. Only
 * then are uploads launched in scope, just for temp-keyed candidates that survived filtering and
 * have a preview.
 */
package unnamed

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Adds preview frames as reference images.
 * Updates state immediately, then uploads the temporary ones and waits for those uploads.
 */
private suspend fun ImageGeneratorFragmentViewModel.addReferenceFrame(
    scope: CoroutineScope,
    imageListMetadata: List<ImageMetadata>
) {
    val existingReferences = state.references?.images.orEmpty().toMutableList()
    val pendingEntries = mutableListOf<Pair<ImageCandidate, String?>>()

    // previewUrls and dirtyIdentifierMetadata are written for every item, including ones later
    // dropped as duplicates.
    imageListMetadata.forEach { imageMetadata ->
        val isPreviewOnly = imageMetadata.identifier == null
        val uploadModeHash = if (isPreviewOnly) {
            "temp_${System.currentTimeMillis()}_${imageMetadata.hashCode()}"
        } else {
            null
        }

        val referenceImage = ImageCandidate(
            imageMetadata.identifier ?: "",
            "",
            imageMetadata.preview
        )

        pendingEntries.add(referenceImage to uploadModeHash)

        if (isPreviewOnly && uploadModeHash != null) {
            previewUrls[uploadModeHash] = imageMetadata.preview
            return@forEach
        }
        if (!isPreviewOnly) {
            dirtyIdentifierMetadata.add(imageMetadata.identifier)
        }
    }

    // Filter duplicates
    fun isDuplicate(candidate: ImageCandidate): Boolean {
        // Checks only references present before this call, so two equal incoming items both pass;
        // a null or empty existing label never matches, leaving preview equality.
        return existingReferences.any { existing ->
            (!existing.label.isNullOrEmpty() && existing.label == candidate.label) ||
            (existing.preview == candidate.preview)
        }
    }

    val filteredEntries = pendingEntries.filter { !isDuplicate(it.first) }
    // With nothing new, state, steps and uploads are all left untouched.
    if (filteredEntries.isEmpty()) return

    // Update state immediately
    existingReferences.addAll(filteredEntries.map { it.first })

    // If state.references is null, the safe call keeps it null and the new candidates are not
    // stored.
    state = state.copy(
        references = state.references?.copy(images = buildReferenceList(existingReferences))
    )
    updateFirstStep()
    updateSecondStep()
    updateThirdStep()
    updateFourthStep()

    // Upload the temporary references and wait for all uploads
    filteredEntries.map { (referenceImage, tempHash) ->
        tempHash?.takeIf { referenceImage.preview != null }?.let { hash ->
            scope.launch { uploadReferenceJob(imageListMetadata, referenceImage, hash) }
        }
    }.filterNotNull().joinAll()
}
