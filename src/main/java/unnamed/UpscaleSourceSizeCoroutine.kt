/*
 * Looks up the pixel size of a version's source image and stores it in the UI state. It first
 * fetches the best image URL when that URL is non-blank. If there is no URL or that fetch yields
 * null, it reads the creation record by sqid and uses its size only when width and height are both
 * positive. When no size is found, nothing changes; otherwise currentImageUrl is set to the
 * version id and the state is updated.
 */
package unnamed

import kotlinx.coroutines.flow.update
import timber.log.Timber

private suspend fun ImageEditorFragmentViewModel.upscaleSourceSizeCoroutine(version: EditorVersion) {
    val size =
        version.getBestImageUrl()
            ?.takeUnless { it.isBlank() }
            ?.let { url -> dataFetcher.fetchRemote(url) }
            ?: version.creationSqid
                ?.let { sqid -> creationRepository.fetch(sqid) }
                ?.let { fetchResult ->
                    when (fetchResult) {
                        is RequestResult.Success -> {
                            val creation = fetchResult.value
                            creation.width
                                .takeIf { it > 0 && creation.height > 0 }
                                ?.let { width -> Pair2(width, creation.height) }
                        }

                        is RequestResult.Failure -> {
                            // A failed creation fetch is only logged and counts as no size.
                            val logger = Timber.a
                            logger.n("Acme Debug")
                            logger.a("Acme debug - upscale source size unavailable: ${fetchResult.error}")
                            null
                        }
                    }
                }
    size ?: return
    currentImageUrl = version.id
    _uiState.update { state ->
        val nextState =
            state.copy(
                sourceImageWidth = size.component1(),
                sourceImageHeight = size.component2(),
            )
        // When a text block exists, the active text block is recomputed by adjustScaleParam from
        // the updated state and the current crop scale; otherwise the state keeps only the new
        // size.
        nextState.textBlock
            ?.let { block ->
                nextState.copy(
                    activeTextBlock = adjustScaleParam(nextState, block, nextState.cropScale),
                )
            }
            ?: nextState
    }
}
