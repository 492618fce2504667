package unnamed

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Holds the agent chat's audio player: the ExoPlayer (reading through the media cache), the
 * listener registered on it and the job that follows the playback progress. The screen stops it
 * when paused and releases it with its view.
 */
class AudioPlayerHolder(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val cacheDataSourceFactory: CacheDataSource.Factory,
    val networkConnectivityManager: NetworkConnectivityManager,
) {
    var exoPlayer: ExoPlayer? = null

    /** Stops the progress job once playback ends. */
    val playerListener: Player.Listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) progressUpdater.cancel()
        }
    }

    var progressUpdater: Job = Job()

    /** Pauses playback and rewinds, keeping the player for the next play. */
    fun stop() {
        progressUpdater.cancel()
        exoPlayer?.let {
            it.pause()
            it.seekTo(0L)
        }
    }
}
