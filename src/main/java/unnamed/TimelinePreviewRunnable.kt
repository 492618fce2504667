package unnamed

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.daltarel.freepik.features.ctv.presentation.ui.components.VideoTimelineView
import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity
import kotlinx.coroutines.launch

/**
 * Fills the trim timeline with frames of the video once it is laid out: one square frame per
 * timeline height across its width. The frames are set only while [token] is still the activity's
 * current preview request.
 */
class TimelinePreviewRunnable(
    private val timeline: VideoTimelineView,
    private val activity: VideoPlayerFullScreenActivity,
    private val token: Any,
    private val durationMs: Long,
) : Runnable {
    override fun run() {
        val url = activity.videoUrl ?: return
        val height = timeline.height.coerceAtLeast(1)
        val count = (timeline.width / height).coerceAtLeast(1)
        activity.lifecycleScope.launch {
            val frames = activity.framePlaybackHelper.extractThumbnailsFromUri(Uri.parse(url), durationMs, height, height, count)
            if (activity.previewToken === token) timeline.setFrames(frames)
        }
    }
}
