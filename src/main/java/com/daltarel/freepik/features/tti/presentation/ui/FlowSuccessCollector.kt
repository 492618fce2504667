/*
 * Routes each image and optional error from a generation flow to the view model. Status -2 with no
 * error may send a loading event; status -1 previews with no error send a state selector after one
 * second. Any other pair either updates the image directly or is handed to the background success
 * handler, and its error is reported afterwards.
 */
package com.daltarel.freepik.features.tti.presentation.ui

import com.daltarel.freepik.core.platform.views.GenerationStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.ErrorInfo
import unnamed.ImageItem
import unnamed.LoadingEvent
import unnamed.PropertySelector
import unnamed.StateSelectors

internal class FlowSuccessCollector(
  private val batch: Int,
  private val viewModel: ImageGeneratorFragmentViewModel
) : FlowCollector<Pair<ImageItem, ErrorInfo?>> {

  override suspend fun emit(value: Pair<ImageItem, ErrorInfo?>) {
    handleFlowItem(value)
  }

  private suspend fun handleFlowItem(pair: Pair<ImageItem, ErrorInfo?>) {
    val (imageItem, error) = pair

    when {
      imageItem.status == -2 && error == null -> {
        // The event is sent only for the current batch while no generation is running, so a stale
        // batch stays silent.
        if (batch == viewModel.currentBatch && viewModel.uiState.value.generationStatus !is GenerationStatus.GeneratingStatus) {
          // Example: a generationIndex of 0 falls back to the first preview's index, or to 0 if no
          // preview is shown.
          val generationIndex = imageItem.generationIndex
            .takeIf { it > 0 }
            ?: viewModel.uiState.value.images
              .filterIsInstance<ImageItem>()
              .firstOrNull { it.isPreview }
              ?.generationIndex
              ?: 0

          viewModel.sendEvent(LoadingEvent(generationIndex, System.currentTimeMillis()))
        }
        return
      }

      imageItem.status == -1 && imageItem.isPreview && error == null -> {
        delay(1000L)
        viewModel.sendEvent(StateSelectors(8.toByte()))
        return
      }
    }

    if (!viewModel.uiState.value.isFirstImageShown) viewModel.sendEvent(PropertySelector(7.toByte()))
    val url = imageItem.downloadUrl()
    val isPreview = imageItem.isPreview
    val placeholderBitmapItem = imageItem.isPlaceholder
    val isCachedBitmap = imageItem.isCached

    // Only items with a positive id and a non-blank URL that are not previews, placeholders or
    // cached go to the background handler.
    if (isPreview || placeholderBitmapItem || imageItem.id <= 0L || url == null || url.isBlank() || isCachedBitmap
    ) {
      viewModel.updateImage(imageItem)
    } else {
      viewModel.backgroundScope.launch {
        viewModel.handleImageGeneratedSuccess(imageItem, url)
      }
    }

    if (error != null) {
      viewModel.handleError(error)
    }
  }

}
