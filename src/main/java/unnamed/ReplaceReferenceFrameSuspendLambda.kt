/*
 * Swaps one reference image in the view model's tagged references for new metadata. The new
 * wrapper is stored, the dependent view-model state is refreshed, and an upload starts for images
 * that have no identifier yet.
 */
package unnamed

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel

class ReplaceReferenceFrameSuspendLambda(
    private val viewModel: ImageGeneratorFragmentViewModel,
    private val newMetadata: ImageMetadata,
    private val original: ReferenceImageView
) {

    suspend fun replaceReferenceFrame() {
        val wrapper = viewModel.wrapper
        val newTaggedReferences =
            wrapper.references?.imagesTagged?.toMutableList() ?: mutableListOf()

        val indexToUpdate = newTaggedReferences.indexOfFirst { taggedImage ->
            val matchById = taggedImage.image == original.id
            // The null check stops a null imageUri from matching an entry whose preview is also
            // null.
            val matchByUri = original.imageUri != null &&
                taggedImage.preview?.toString() == original.imageUri?.toString()
            matchById || matchByUri
        }

        // If references is null the list starts empty, so indexToUpdate is -1 and nothing changes.
        if (indexToUpdate == -1) return

        val originalTaggedImage = newTaggedReferences[indexToUpdate]
        val imageId = newMetadata.identifier
        // For example, an identifier of "abc" gives isLocal false and effectiveId null, so "abc"
        // goes into identifiers and no upload happens.
        val isLocal = imageId == null
        val nextId = imageId ?: ""

        // Images without an identifier get a temporary key until they are uploaded
        val effectiveId =
            if (isLocal) "temp_${System.currentTimeMillis()}_${newMetadata.hashCode()}" else null

        val updatedTaggedImage = originalTaggedImage.copy(
            image = nextId,
            preview = newMetadata.preview
        )

        // Local images keep their preview under the temporary key in tempPreviews, and remote ids
        // go into identifiers.
        if (isLocal && effectiveId != null) {
            viewModel.tempPreviews[effectiveId] = newMetadata.preview
        } else {
            viewModel.identifiers.add(nextId)
        }

        newTaggedReferences[indexToUpdate] = updatedTaggedImage

        val updatedReferencesField =
            wrapper.references?.copy(imagesTagged = newTaggedReferences)

        val newWrapper = wrapper.copy(
            references = updatedReferencesField
        )

        viewModel.wrapper = newWrapper

        // The refreshes run only after the new wrapper has been assigned.
        viewModel.refreshReferences()
        viewModel.refreshCounter()
        viewModel.refreshUnlimitedStatus()
        viewModel.refreshFolder()

        // The upload runs last, after the state above has been updated, and it receives the same
        // temporary key.
        if (isLocal && effectiveId != null) {
            viewModel.uploadReferenceImage(newMetadata, effectiveId, newMetadata.preview)
        }
    }
}
