/*
 * Snapshots the player's duration, position, play state and current media URI into a PlayerInfo.
 */
package unnamed

import androidx.media3.exoplayer.ExoPlayer

class PlayerInfoFetcher(
    private val exoPlayer: ExoPlayer,
    private val videoDurationMs: Long,
) {
    fun fetch(): PlayerInfo {
        val player = exoPlayer
        // Non-positive durations, such as the unset value before preparation, fall back to
        // videoDurationMs.
        val duration = player.duration.takeIf { it > 0 } ?: videoDurationMs
        val position = player.currentPosition
        val isPlaying = player.isPlaying
        val qualityUrl = player.currentMediaItem?.localConfiguration?.uri
        return PlayerInfo(
            durationMs = duration,
            positionMs = position,
            isPlaying = isPlaying,
            qualityUrl = qualityUrl,
        )
    }
}
