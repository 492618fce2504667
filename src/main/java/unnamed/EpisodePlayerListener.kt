package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * This class mirrors player callbacks into Compose state. The callbacks are read through State, so
 * the newest lambdas passed to the composable are used.
 */
internal class EpisodePlayerListener(
    private val firstFrameRendered: MutableState<Boolean>,
    private val isPlaying: MutableState<Boolean>,
    private val hasStarted: MutableState<Boolean>,
    private val onPlayDone: State<() -> Unit>,
    private val player: ExoPlayer,
    private val onReportState: State<(Long, Long, Boolean) -> Unit>,
    private val isBuffering: MutableState<Boolean>,
    private val onDurationState: State<(Long) -> Unit>,
    private val failed: MutableState<Boolean>,
) : Player.Listener {
    override fun onIsPlayingChanged(playing: Boolean) {
        isPlaying.value = playing
        if (playing) {
            hasStarted.value = true
            // This runs on every transition into playing, not only the first one.
            onPlayDone.value.invoke()
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // A paused position is only reported once playback has started and the duration is known.
        if (!playWhenReady && hasStarted.value && player.duration > 0L) {
            onReportState.value.invoke(player.currentPosition, player.duration, true)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Any state other than BUFFERING clears the flag, including ENDED and IDLE.
        isBuffering.value = playbackState == Player.STATE_BUFFERING
        if (playbackState == Player.STATE_ENDED && hasStarted.value && player.duration > 0L) {
            onDurationState.value.invoke(player.duration)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        failed.value = true
        // Clearing buffering keeps the spinner from staying up over the error.
        isBuffering.value = false
    }

    override fun onRenderedFirstFrame() {
        firstFrameRendered.value = true
    }
}
