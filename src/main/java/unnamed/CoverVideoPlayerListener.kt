/*
 * Handles playback events for a cover video player. Each callback writes a log line. When playback
 * ends the player is paused. When the first frame renders, the owner's cover view fades to full
 * opacity over 150 ms.
 */
package unnamed

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import timber.log.Timber

class CoverVideoPlayerListener(
    val player: ExoPlayer,
    val owner: ContentFragment,
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        Timber.i("Example Debug")

        if (playbackState == Player.STATE_ENDED) {
            // Pausing clears play-when-ready, so the player stays idle at the end of the video.
            player.pause()
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        Timber.i("Example Debug")
    }

    override fun onPlayerError(error: PlaybackException) {
        Timber.i("Example Debug")
        Timber.e(error, "Example debug - [coverVideo] playerError")
    }

    override fun onRenderedFirstFrame() {
        Timber.i("Example Debug")
        // The safe-call chain does nothing when the owner's coverBinding or its cover is null.
        owner.coverBinding?.cover?.animate()?.alpha(1f)?.setDuration(150)?.start()
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        Timber.i("Example Debug")
    }
}
