/*
 * Handles each result of a variation request. A successful creation with a usable URL becomes the
 * view model's new metadata, its main video and an added carousel item. Failures and creations
 * without a URL go to updateItems as errors. Every state change goes through the wrapped view
 * model.
 */
package unnamed

import androidx.core.net.toUri
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * FlowCollector that dispatches on [Result2]:
 *   - Success(data) -> uses data.url, or data.originalUrl if url is empty; reports an error
 *                       when both are empty, else stores the new metadata and adds the new item.
 *   - Failure(error) -> updateItems(error).
 */
class GenerateVariationCollector(
    val viewModel: VideoGenerationViewModel
) : FlowCollector<Result2<CreationDto?>> {
    override suspend fun emit(value: Result2<CreationDto?>) {
        when (value) {
            is Result2.Success -> {
                // A success that carries no creation returns without touching the state or
                // reporting anything.
                val creation = value.value ?: return
                // Falls back to contentUrl only when url is empty; a null contentUrl counts as
                // empty.
                val realUrl =
                    creation.url.ifEmpty { creation.contentUrl.orEmpty() }
                if (realUrl.isEmpty()) {
                    viewModel.updateItems(
                        ApiError.MissingResult(0)
                    )
                } else {
                    val originalUrl =
                        realUrl.toUri()
                    val previewUrl =
                        creation.preview.toUri()
                    val newItem = ImageGeneratedItem(
                        creation.id, realUrl, null, false, false, true, 0, 0L, null, null
                    )

                    // The preview is also stored as sourceUri, so generateVariationCoroutine will
                    // send this creation's preview as the source of the next variation.
                    viewModel.videoMetadata =
                        ImageMetadata(
                            preview = previewUrl,
                            sourceUri = previewUrl,
                            largePreview = originalUrl,
                            creationId = creation.id
                        )

                    // Add the new item to the current list.
                    val currentList =
                        viewModel.uiState.value.carouselVideos
                    val updatedList = viewModel.itemListBuilder.addItem(
                        currentList,
                        newItem
                    )
                    // All three fields change in a single update call, so observers see the new
                    // main video together with its carousel item.
                    viewModel._uiState.update {
                        it.copy(
                            mainVideo = originalUrl,
                            carouselVideos = updatedList,
                            isVariationGenerated = true
                        )
                    }
                }
            }

            is Result2.Failure ->
                viewModel.updateItems(
                    value.error
                )
        }
    }
}
