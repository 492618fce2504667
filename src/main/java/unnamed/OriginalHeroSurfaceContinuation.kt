/*
 * Attaches the surface to the player unless the controller is released, then marks the surface
 * ready either way and hands a follow-up action to scope.
 */
package unnamed

import android.view.Surface
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

internal fun originalHeroSurface(
    controller: PlayerSink,
    scope: tbc,
    player: ExoPlayer,
    surfaceReady: MutableState<Boolean>,
    cs: Surface,
) {
    if (!controller.isReleased) {
        player.setVideoSurface(cs)
    }
    surfaceReady.value = true
    scope.a(
        MultiActionLambda(controller, player, cs, surfaceReady, 3),
    )
}
