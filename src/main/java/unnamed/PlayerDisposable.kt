package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.exoplayer.ExoPlayer

/**
 * Removes the lifecycle observer and the player listener when the effect leaves the composition.
 */
internal class PlayerDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
    private val player: ExoPlayer,
    private val listener: EpisodePlayerListener,
) : DisposableEffectResult {
    /**
     * The player is not released here; that happens in the AndroidView's onRelease, after a final
     * progress report.
     */
    override fun dispose() {
        lifecycle.removeObserver(observer)
        player.removeListener(listener)
    }
}
