/*
 * Reports whether an ExoPlayer is currently in its buffering state.
 */
package unnamed

import androidx.media3.exoplayer.ExoPlayer

public suspend fun ExoPlayerBufferingCheck(exoPlayer: ExoPlayer): Boolean {
    // 2 is Player.STATE_BUFFERING
    return exoPlayer.getPlaybackState() == 2
}
