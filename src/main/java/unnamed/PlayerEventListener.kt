package unnamed

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

/** Reports the render preview player's playback, end and errors to the fragment's view model. */
class PlayerEventListener(private val fragment: RenderPreviewFragment) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) report(VideoPlayerStatus.Playing)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) report(VideoPlayerStatus.Completed)
    }

    override fun onPlayerError(error: PlaybackException) {
        report(VideoPlayerStatus.Error)
    }

    private fun report(status: VideoPlayerStatus) {
        fragment.viewModel.handleEvent(CreationViewModel.UiEvent.PlayerStatusChanged(status))
    }
}
