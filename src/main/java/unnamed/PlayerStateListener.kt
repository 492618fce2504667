/*
 * Updates the full-screen video activity's views in response to player events. Starting playback
 * or reaching the ready state hides the error, and an error hides the cover and shows the error.
 * The first ready state in trim mode with a positive duration runs a one-time setup. It sets the
 * trim window and timeline, seeks to the start, and posts a preview job to the timeline.
 */
package unnamed

import android.view.View
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.daltarel.freepik.features.ctv.presentation.ui.components.VideoTimelineView
import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity

class PlayerStateListener(
    val activity: VideoPlayerFullScreenActivity
) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            activity.binding.ivCover.visibility = View.INVISIBLE
            activity.setErrorVisible(false)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState != Player.STATE_READY) return

        activity.setErrorVisible(false)
        activity.binding.playerView.hideController()

        // The flag lets the setup run only once, so later READY transitions do not reset
        // trimStartMs and trimEndMs.
        if (!activity.isTrimMode || activity.isTimelineControlsInitialized) return

        val duration = activity.player.duration
        // An unknown or zero duration returns before the flag is set, so setup is retried on a
        // later READY event.
        if (duration <= 0L) return

        activity.isTimelineControlsInitialized = true

        // The window is capped by the timeline's maximum range. For example, a 90000 ms video with
        // a 60000 ms cap gives a trim of 0 to 60000 ms.
        val visibleWindow = minOf(duration, activity.binding.videoTimelineView.maxRangeDuration)
        activity.trimStartMs = 0L
        activity.trimEndMs = visibleWindow

        activity.binding.videoTimelineView.apply {
            setVideoDuration(duration)
            setTrimWindow(visibleWindow)
        }
        activity.setTrimDurationText(visibleWindow)

        activity.player.seekTo(0L)

        val timeline: VideoTimelineView = activity.binding.videoTimelineView
        // Without a preview token, the setup above is kept, but no preview job is posted.
        val token = activity.previewToken ?: return
        timeline.post(TimelinePreviewRunnable(timeline, activity, token, duration))
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        activity.binding.ivCover.visibility = View.INVISIBLE
        activity.setErrorVisible(true)
    }
}
