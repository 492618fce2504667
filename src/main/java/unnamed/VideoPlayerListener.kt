/*
 * Keeps the video detail fragment's views in step with the player. A size change sets the
 * container's top margin to the fragment's computed offset, first waiting for layout if the player
 * view is not yet measured, and shows the container only for a positive offset. An error hides the
 * container and shows the placeholder, while playing or reaching the ready state reveals the
 * player. View changes go through fragment.binding, so they are skipped while it is null.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment

class VideoPlayerListener(private val fragment: MyCreationVideoDetailFragment) : Player.Listener {

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
        fragment.binding?.run {
            // Wait for the player view to be laid out before measuring the offset
            if (playerView.isLaidOut.not() || playerView.isLayoutRequested) {
                // The listener removes itself after the next layout pass and then applies the same
                // offset logic once.
                playerView.addOnLayoutChangeListener(LayoutChangeListener(fragment))
                return
            }

            // The offset is computed once; the margin and visibility steps each read binding
            // again.
            val offset =
                fragment.videoTopOffset()
            fragment.binding?.run {
                videoContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = offset
                }
            }
            fragment.binding?.run {
                // A zero or negative offset hides the container.
                videoContainer.changeVisibility(offset > 0)
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)

        fragment.binding?.run {
            videoContainer.changeVisibility(false)
        }

        // These calls sit outside the binding block, so they run even when binding is null.
        fragment.setLoadingVisible(false)
        fragment.setPlaceholderVisible(true)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // A false value, such as a pause, leaves the views as they are.
        if (isPlaying) {
            fragment.binding?.run {
                // requireActivity throws if the fragment is no longer attached.
                fragment.requireActivity().runOnUiThread { fragment.onPlaybackStarted() }
                loadingView.isGone = true
                playerView.isVisible = true

                fragment.setLoadingVisible(false)
                fragment.setPlaceholderVisible(false)
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only STATE_READY is handled; buffering and ended states change nothing.
        if (playbackState == Player.STATE_READY) {
            fragment.binding?.run {
                fragment.setPlaceholderVisible(false)
                fragment.setLoadingVisible(false)
                playerView.isVisible = true
            }
        }
    }

    private class LayoutChangeListener(
        private val fragment: MyCreationVideoDetailFragment
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removing first makes each registration fire only once, even if layout repeats.
            v.removeOnLayoutChangeListener(this)

            val offset =
                fragment.videoTopOffset()
            fragment.binding?.run {
                videoContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = offset
                }
            }
            fragment.binding?.run {
                videoContainer.changeVisibility(offset > 0)
            }
        }
    }
}
