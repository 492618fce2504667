/*
 * Keeps the audio bottom sheet in step with Media3 player callbacks by updating its play button,
 * progress slider and playback-requested flag. Every callback first checks fragment.binding and
 * skips its UI work once that is null. When the player is ready, the slider is sized to the
 * duration in whole seconds. Only the first ready state launches the position update loop in the
 * view lifecycle scope. On end the player rewinds and pauses, and on error the flag is cleared and
 * a snackbar is shown.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.daltarel.freepik.R
import kotlinx.coroutines.launch

class PlaybackListener(private val fragment: AudioReferencePlayerBottomSheet) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        val binding = fragment.binding ?: return
        binding.playButton.setImageResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (fragment.binding == null) return

        when (playbackState) {
            Player.STATE_READY -> {
                // Update max duration when audio is ready
                val player = fragment.player
                if (player != null) {
                    // The duration in milliseconds is truncated to seconds and floored at 1, so
                    // valueTo stays above valueFrom; 2500 ms gives 2 and 400 ms gives 1.
                    val durationSec = (player.duration / 1000).toInt().coerceAtLeast(1)

                    fragment.binding!!.progressSlider.apply {
                        valueFrom = 0f
                        valueTo = durationSec.toFloat()
                        stepSize = 1f
                        labelFormatter = SwitchDispatcher(fragment)
                    }
                }

                // Later STATE_READY callbacks skip this block, so only one update loop is
                // launched; STATE_ENDED and onPlayerError reset the flag for the next start.
                if (!fragment.isPlaybackRequested) {
                    fragment.isPlaybackRequested = true

                    // Start the position update loop if not already running
                    val lifecycle = fragment.viewLifecycleOwner
                    lifecycle.lifecycleScope.launch {
                        TimeUpdateCoroutine(fragment)
                    }
                }

                // Update UI immediately when ready
                fragment.updateProgress()
            }

            Player.STATE_ENDED -> {
                fragment.isPlaybackRequested = false
                fragment.player?.seekTo(0)
                fragment.player?.playWhenReady = false
                fragment.binding!!.playButton.setImageResource(R.drawable.ic_play)
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        val binding = fragment.binding ?: return
        fragment.isPlaybackRequested = false
        showSnackbar(
            anchor = binding.root,
            message = fragment.getString(R.string.video_player_error)
        )
    }
}
