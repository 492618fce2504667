/*
 * Resolves a uri for an image item and records it, paired with the requested action, as the
 * pending image action in state.
 */
package com.daltarel.freepik.features.tti.presentation.ui

import android.net.Uri
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel.ImageAction
import kotlinx.coroutines.flow.update
import unnamed.Either
import unnamed.ImageItem

internal suspend fun ImageGeneratorFragmentViewModel.getImageUriForAction(
    imageItem: ImageItem,
    action: ImageAction
) {
    val uri = imageItem.url ?: run {
        // Edit and upscale skip the temporary copy of inline data and use the creation's download
        // url from the repository instead.
        if (imageItem.imageData != null && action != ImageAction.EDIT && action != ImageAction.UPSCALER) {
            tempStore.save("temp_creation", imageItem.imageData).toString()
        } else {
            // A failed lookup or a missing download url yields an empty string, so the pending
            // metadata holds an empty uri.
            when (val result = generatorId.repository.getCreation(imageItem.id)) {
                is Either.Right -> result.value?.downloadUrl ?: ""
                is Either.Left -> ""
            }
        }
    }

    state.update {
        it.copy(
            pendingImageAction = ImageMetadata(
                raw = Uri.parse(uri),
                optimized = Uri.parse(uri),
                id = imageItem.id.toString(),
                creationId = imageItem.id,
            ) to action,
        )
    }
}
