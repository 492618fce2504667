/*
 * Loads each picked image as a bitmap, encodes it to Base64 and uploads the whole batch, then
 * updates the view model's reference state from the outcome. On success, the returned URLs are
 * matched back to the given ids and merged into both the query's image references and the cached
 * reference lists. On failure, the references with those ids are dropped and the remaining tags
 * are renumbered. The ids leave pendingReferenceIds in every case, and prompt validation and the
 * model refresh run after either outcome.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import com.daltarel.freepik.R
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.coroutines.flow.update

internal suspend fun VideoGeneratorFragmentViewModel.uploadImageReferences(
    picks: List<ImageMetadata>,
    ids: List<String>
) {
    val result = try {
        val imageConstraints = query.modelConfig.selection?.imageConstraints
        val encodedImages = picks.map { pick ->
            runCatchingEither {
                // A failed load and a null bitmap both end as null for that pick.
                val bitmap: Bitmap? = bitmapLoader.loadBitmap(pick.sourceUri, imageConstraints, null, false)
                if (bitmap == null) null else bitmap.toBase64()
            }.getOrNull()
        }

        // A single unreadable pick cancels the upload for the whole batch and sends it down the
        // error path.
        if (encodedImages.any { it == null }) {
            Either.Left(AnalysisResult.Message(resourceProvider.getString(R.string.image_reference_unreadable)))
        } else {
            generativeImageApi.repository.uploadImageList(encodedImages.filterNotNull())
        }
    } finally {
        // Runs even if loading or uploading throws, so the ids are cleared from the pending set
        // anyway.
        pendingReferenceIds.removeAll(ids)
    }

    when (result) {
        is Either.Right -> {
            val uploadResult = result.value
            val uploadedByKey = ids.zip(uploadResult.urls).filter { it.second.startsWith("http") }.associate { (key, url) -> key to Uri.parse(url) }
            if (uploadedByKey.size != ids.size) {
            }
            if (uploadedByKey.isNotEmpty()) {
                val referenceState = query.content.referenceState
                val basic = referenceState.imageReferences
                if (basic != null) {
                    val (updatedReferences, tagged) = ReferenceMerger.merge(basic.images, basic.taggedImages, uploadedByKey)
                    query = query.copy(
                        content = query.content.copy(
                            referenceState = referenceState.copy(
                                imageReferences = basic.copy(
                                    images = updatedReferences,
                                    taggedImages = tagged
                                )
                            )
                        )
                    )
                    // The cached lists get the same merge, so they stay in step with the query.
                    val (cachedUpdated, cachedTaggedUpdated) = ReferenceMerger.merge(
                        cachedReferences,
                        cachedTaggedReferences,
                        uploadedByKey
                    )
                    cachedReferences = cachedUpdated
                    cachedTaggedReferences = cachedTaggedUpdated
                }
            }
        }

        is Either.Left -> {
            val analysisError = result.value
            val basic = query.content.referenceState.imageReferences
            if (basic != null) {
                // Previews of the removed images are collected so that tagged entries pointing at
                // the same image are dropped too.
                val removed = basic.images.filter { it.identifier in ids }
                val removedUrls = removed.map { it.preview.toString() }.toSet()
                val remainingReferences = basic.images.filterNot { it.identifier in ids }
                // Tags are renumbered from 1 in order, so removing the second of three tagged
                // images makes the third one number 2.
                val remainingTagged = basic.taggedImages
                    .filterNot { it.id in ids }
                    .filterNot { it.previewUri?.toString() in removedUrls }
                    .mapIndexed { index, reference ->
                        reference.copy(tag = MediaTagger.mediaTag(index + 1, mediaTypeOf(reference)))
                    }

                query = query.copy(
                    content = query.content.copy(
                        referenceState = query.content.referenceState.copy(
                            imageReferences = basic.copy(
                                images = remainingReferences,
                                taggedImages = remainingTagged
                            )
                        )
                    )
                )
                refreshImageSelection()
            }
            // A missing prompt is stored on the prompt state, while any other error is applied as
            // a prompt result.
            if (analysisError is AnalysisResult.PromptRequired) {
                prompt.update { current -> current.copy(promptRequired = analysisError) }
            } else {
                applyPromptResult(analysisError, null)
            }
        }
    }

    // Runs after success and failure alike, so the prompt and model reflect the updated
    // references.
    validatePrompt()
    refreshAiModel()
}
