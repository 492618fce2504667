package unnamed

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

/**
 * Appends a loading placeholder to the items, requests a variation of the source image
 * for [prompt] and passes each result to [GenerateVariationCollector].
 */
suspend fun VideoEditChatFragmentViewModel.generateVariationCoroutine(
    prompt: String
) {
    val currentItems =
        uiState.value.items
    // A single placeholder item with the loading flag set, shown while the variation is being
    // produced.
    val loadingItems =
        (1..1).map(
            { _ ->
                ImageGeneratedItem(0L, null, null, true, false, false, 20, 0L, null, null)
            }
        )
    // Positions are reset to list indexes, so the placeholder takes the last position. Items that
    // are not ImageGeneratedItem keep their own values.
    val newItems = (currentItems + loadingItems).mapIndexed { index, item ->
        (item as? ImageGeneratedItem)?.copy(
            position = index
        ) ?: item
    }
    // The placeholder is published before the upload and the request, so loading appears at once.
    uiStateFlow.update {
        it.copy(
            items = newItems
        )
    }

    val sourceImageUrl =
        videoMetadata?.sourceUri?.toString()
    val aspectRatio =
        uiState.value.selectedAspectRatio?.id
            ?: "auto"
    val path = mediaUploader.invoke()
    val imageFile =
        path.firstOrNull()?.file
    // With no source URL no request is sent, and the error goes through updateItems.
    if (sourceImageUrl.isNullOrEmpty()) {
        updateItems(
            ApiError.Empty
        )
        return
    }
    // Trim range in seconds, converted to milliseconds
    val trimRange = uiState.value.trimRange
    // Seconds are converted to milliseconds, so a start of 1.5 becomes 1500. Both values stay null
    // when there is no trim range.
    val estimateMin = trimRange?.let {
        (it.start * 1000.0).toLong()
    }
    val estimateAvg = trimRange?.let {
        (it.end * 1000.0).toLong()
    }
    val selectedResolution = uiState.value.selectedResolution?.id
    // An empty reference list is passed on as null.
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
        imageFile
    )
        .collect(
            GenerateVariationCollector(
                this
            )
        )
}
