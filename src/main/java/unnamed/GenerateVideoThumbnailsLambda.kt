/*
 * Fills the video edit chat's timeline with thumbnails as a resumable coroutine body. On first
 * entry it needs a video URI and a duration over one second; without them it shows six placeholder
 * frames and stops. Otherwise it moves to state 1 and calls the extraction use case, whose list
 * arrives either directly or as the resume result. The bitmaps are shown on the timeline and
 * cached under cacheKey, and the player is sought back to the saved position and resumed if it was
 * playing. Any exception falls back to numberOfThumbnails placeholders and still restores the
 * player.
 */
package unnamed

import android.graphics.Bitmap
import com.daltarel.freepik.features.ctv.presentation.ui.components.VideoTimelineView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import kotlin.coroutines.jvm.internal.SuspendLambda

class GenerateVideoThumbnailsLambda(
    private val owner: VideoEditChatFragment,
    private val totalDurationMs: Long,
    private val calculatedThumbnailWidth: Int,
    private val calculatedThumbnailHeight: Int,
    private val numberOfThumbnails: Int,
    private val cacheKey: String,
    private val currentPosition: Long,
    private val wasPlaying: Boolean,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation), (CoroutineScope, Continuation<Unit>) -> Any? {
    var label: Int = 0

    /**
     * Copies every captured argument into a fresh instance bound to the given completion, so each
     * launch starts in state 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        GenerateVideoThumbnailsLambda(
            owner,
            totalDurationMs,
            calculatedThumbnailWidth,
            calculatedThumbnailHeight,
            numberOfThumbnails,
            cacheKey,
            currentPosition,
            wasPlaying,
            completion
        )

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as GenerateVideoThumbnailsLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        // Only two states exist: 0 for the first run and 1 for a resume after extraction.
        if (label != 0 && label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            val thumbnails: Any?
            if (label == 0) {
                val uri = owner.viewModel.uiState.value.videoUri
                // A duration of exactly 1000 ms also takes this path. The six fallback frames get
                // positions 0/5 through 5/5, that is 0.0, 0.2 up to 1.0.
                if (uri == null || totalDurationMs <= 1000L) {
                    // Without a usable video, evenly spaced placeholder frames are shown
                    val fallbackBitmaps = (0..5).map { index ->
                        owner.createPlaceholderThumbnail(index / 5f, calculatedThumbnailWidth, calculatedThumbnailHeight)
                    }
                    owner.binding?.let { binding ->
                        (binding.videoTimelineView as VideoTimelineView).setThumbnails(fallbackBitmaps)
                    }
                    return Unit
                }
                // The label must change before the call, so that a later resume takes the else
                // branch and reads the list from result.
                label = 1
                thumbnails = owner.extractVideoThumbnailsUseCase.invoke(
                    uri,
                    totalDurationMs,
                    calculatedThumbnailWidth,
                    calculatedThumbnailHeight,
                    numberOfThumbnails,
                    null,
                    this,
                    64
                )
                if (thumbnails === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else {
                thumbnails = result
            }
            @Suppress("UNCHECKED_CAST")
            val bitmaps = thumbnails as List<Bitmap>
            // Results are applied only while binding is non-null; with the view gone, the timeline
            // update, the caching and the player restore are all skipped.
            owner.binding?.let { binding ->
                (binding.videoTimelineView as VideoTimelineView).setThumbnails(bitmaps)
                // toList stores a separate list, so the cache does not share the list instance
                // handed to the timeline.
                owner.thumbnailCache[cacheKey] = bitmaps.toList()
                owner.player?.seekTo(currentPosition)
                if (wasPlaying) owner.player?.play()
            }
        } catch (e: Exception) {
            Timber.d(e, "VIDEO_TRIMMER: Thumbnail generation failed")
            // Placeholder positions here are index/numberOfThumbnails. With 4 thumbnails that
            // gives 0, 0.25, 0.5 and 0.75, so 1.0 is never reached; with 0 the list is empty.
            owner.binding?.let { binding ->
                val fallbackBitmaps = (0 until numberOfThumbnails).map { index ->
                    owner.createPlaceholderThumbnail(index.toFloat() / numberOfThumbnails, calculatedThumbnailWidth, calculatedThumbnailHeight)
                }
                (binding.videoTimelineView as VideoTimelineView).setThumbnails(fallbackBitmaps)
                owner.player?.seekTo(currentPosition)
                if (wasPlaying) owner.player?.play()
            }
        }
        return Unit
    }
}
