/*
 * Finds the first metadata whose preview equals the reference's preview and passes it, the
 * temporary id and the preview Uri to uploadReference; without a match nothing is uploaded.
 */
package unnamed

import android.net.Uri

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel

internal suspend fun ImageGeneratorFragmentViewModel.uploadReferenceJob(
    imageListMetadata: List<ImageMetadata>,
    reference: ImageCandidate,
    tempId: String,
) {
    // Find the original metadata of this reference
    val metadata = imageListMetadata.firstOrNull { it.preview == reference.preview }
        ?: return
    val uri: Uri? = reference.preview
    uploadReference(metadata, tempId, uri)
}
