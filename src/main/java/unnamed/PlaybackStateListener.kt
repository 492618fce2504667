/*
 * Sets up a VideoTrimSheet's trimming when its player first becomes ready: it selects a range from
 * the start, starts playback and schedules thumbnail capture.
 */
package unnamed

import androidx.media3.common.Player

class PlaybackStateListener(private val fragment: VideoTrimSheet) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        // wasPlaying makes this run once. A non-positive duration returns before wasPlaying is
        // set, so a later ready state tries again.
        if (playbackState == Player.STATE_READY && !fragment.wasPlaying) {

            val playerDuration = fragment.player?.duration ?: 0L
            if (playerDuration <= 0L) return

            fragment.wasPlaying = true

            val timeline = fragment.binding.timelineView

            val maxRange = timeline.maxRangeDuration
            // Caps the range at the timeline maximum; for example, a 90000 ms video with a 60000
            // ms maximum trims from 0 to 60000.
            val safeEnd = minOf(playerDuration, maxRange)

            fragment.trimStartMs = 0L
            fragment.trimEndMs = safeEnd

            timeline.setVideoDuration(playerDuration)
            timeline.setCurrentRange(safeEnd)
            fragment.updateDurationText(safeEnd)

            fragment.player?.seekTo(fragment.trimStartMs)
            fragment.player?.play()

            val view = fragment.binding.timelineView
            val videoPath = fragment.arguments?.getString("arg_video_url")

            if (videoPath != null) {
                view.post {
                    fragment.captureThumbnails(view, videoPath, playerDuration)
                }
            }
        }
    }
}
