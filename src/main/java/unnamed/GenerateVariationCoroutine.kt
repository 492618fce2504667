/*
 * Shows a loading placeholder at once. It then gathers the source URL, aspect ratio, trim range,
 * resolution, references, uploaded file and model name from the view model and sends them to
 * pricingCalculator.generateVariation. The resulting flow is collected by
 * GenerateVariationCollector.
 */
package unnamed

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

/**
 * Appends a loading placeholder to the items, requests a variation of the source image
 * for [prompt] and passes each result to [GenerateVariationCollector].
 */
suspend fun VideoGenerationViewModel.generateVariationCoroutine(
    prompt: String
) {
    val currentItems =
        uiState.value.carouselVideos
    val loadingItems =
        (1..1).map(
            { _ ->
                ImageGeneratedItem(0L, null, null, true, false, false, 20, 0L, null, null)
            }
        )
    // Renumbers every ImageGeneratedItem by its list position, so the placeholder's index equals
    // the old list size; items of other types are left unchanged.
    val newItems = (currentItems + loadingItems).mapIndexed { index, item ->
        (item as? ImageGeneratedItem)?.copy(
            index = index
        ) ?: item
    }
    _uiState.update {
        it.copy(
            carouselVideos = newItems
        )
    }

    val sourceImageUrl =
        videoMetadata?.sourceUri?.toString()
    val aspectRatio =
        uiState.value.selectedAspectRatio
            ?: "auto"
    val path = mediaUploader.invoke()
    val imageFile =
        path.firstOrNull()?.file
    // Stops with ApiError.Empty when there is no source URL; by then the placeholder has already
    // been added and mediaUploader has already been called.
    if (sourceImageUrl.isNullOrEmpty()) {
        updateItems(
            ApiError.Empty
        )
        return
    }
    // Trim range in seconds, converted to milliseconds
    val trimRange = uiState.value.videoTrimRange
    // Seconds become whole milliseconds, truncated: a range of 1.5 to 4.25 seconds gives 1500 and
    // 4250, and no range gives null for both.
    val estimateMin = trimRange?.let {
        (it.startSeconds * 1000.0).toLong()
    }
    val estimateAvg = trimRange?.let {
        (it.endSeconds * 1000.0).toLong()
    }
    val selectedResolution = uiState.value.selectedResolution?.resolution
    val refs = referenceImageList.takeIf {
        it.isNotEmpty()
    }

    pricingCalculator.generateVariation(
        aspectRatio,
        prompt,
        sourceImageUrl,
        sessionId,
        selectedResolution,
        estimateMin,
        estimateAvg,
        refs,
        imageFile,
        uiState.value.selectedModel?.modelName
    )
        .collect(
            GenerateVariationCollector(
                this
            )
        )
}
