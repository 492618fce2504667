package unnamed

import androidx.media3.common.C
import androidx.media3.common.Player

/**
 * The trim sheet's player listener: once the video is ready its length is handed to the timeline,
 * which sizes the selectable range on it.
 */
class VideoTrimPlayerListener(private val sheet: VideoTrimSheet) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState != Player.STATE_READY) return
        val duration = sheet.player?.duration ?: return
        if (duration == C.TIME_UNSET) return
        sheet.timelineView?.setVideoDuration(duration)
    }
}
