package unnamed

import android.graphics.Bitmap
import android.net.Uri
import kotlin.coroutines.cancellation.CancellationException
import com.daltarel.freepik.features.ctv.presentation.ui.components.VideoTimelineView

private suspend fun loadTimelineThumbnails(
    fragment: VideoTrimSheet,
    timeline: VideoTimelineView,
    cacheKey: String,
    url: String,
    durationMs: Long,
    thumbWidth: Int,
    thumbHeight: Int,
) {
    val listener: (Int, Bitmap) -> Unit = { index, bitmap ->
        timeline.setThumbnailAt(index, bitmap)
    }

    // An extraction error (other than cancellation) gives an empty list, which leads to clearing the loading state
    // below.
    val bitmaps = try {
        val extractor = fragment.extractVideoThumbnailsUseCase
        val videoUri = Uri.parse(url)
        // Asks for 12 frames. Each one is also shown through listener as it arrives.
        extractor.extractFrames(videoUri, durationMs, thumbWidth, thumbHeight, 12, onThumbnail = listener)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        emptyList()
    }

    // Check if view was destroyed during extraction.
    if (fragment.binding == null) return

    if (bitmaps.isNotEmpty()) {
        timeline.setThumbnails(bitmaps)
        // Only non-empty results are cached, so a failed load is tried again next time.
        VideoTrimSheet.thumbnailCache[cacheKey] = bitmaps
    } else {
        timeline.isLoading = false
        timeline.invalidate()
    }
}
