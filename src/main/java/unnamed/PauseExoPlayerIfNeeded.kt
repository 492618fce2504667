/*
 * Pauses the ExoPlayer only when the thumbnail player info says it should; otherwise it does
 * nothing.
 */
package unnamed

import androidx.media3.exoplayer.ExoPlayer

class PauseExoPlayerIfNeeded(private val playerInfo: ThumbnailPlayerInfo, private val exoPlayer: ExoPlayer) {
    fun pauseIfNeeded() {
        if (playerInfo.shouldPause) {
            exoPlayer.pause()
        }
    }
}
