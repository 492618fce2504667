/*
 * Keeps a creation player screen in step with playback. When the player is ready, it sizes the
 * range slider and starts progress tracking. When playback ends, it rewinds and stops. The primary
 * button swaps between the pause and play icons.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import android.widget.ImageButton
import androidx.media3.common.Player
import com.google.android.material.slider.Slider
import com.daltarel.freepik.R
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationPlayerHolder
import kotlinx.coroutines.launch

internal class PlayerListener(private val fragment: CreationPlayerHolder) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        with(fragment) {
            when (playbackState) {
                Player.STATE_READY -> {
                    // Duration in milliseconds is truncated to whole seconds. For example, 2500 ms
                    // gives 2, and anything under one second still yields a slider maximum of 1.
                    val durationSeconds = ((player?.duration ?: 0L) / 1_000).toInt()
                    (binding!!.rangeView as Slider).valueTo = durationSeconds.coerceAtLeast(1).toFloat()

                    // The flag keeps a repeated ready state from launching a second tracking
                    // coroutine. STATE_ENDED clears it, so the next ready state starts tracking
                    // again.
                    if (!progressTracking) {
                        progressTracking = true
                        viewLifecycleOwner.lifecycleScope.launch { fragment.trackPlaybackProgress() }
                    }
                }

                Player.STATE_ENDED -> {
                    progressTracking = false
                    player?.seekTo(0L)
                    player?.playWhenReady = false
                    resetPlayback()
                }
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        with(fragment) {
            (binding?.primaryActionView as ImageButton?)?.setImageResource(
                if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play
            )
        }
    }
}
