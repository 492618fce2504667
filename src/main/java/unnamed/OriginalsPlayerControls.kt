package unnamed

import android.view.View
import android.widget.ImageButton
import androidx.media3.common.Player
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView
import androidx.media3.ui.PlayerView.ControllerVisibilityListener
import androidx.media3.ui.TimeBar
import com.daltarel.freepik.R
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Custom controls for the Originals player.
 *
 * Layout:
 *   - center: rewind-10, play/pause and forward-10 buttons (fade out with controller)
 *   - bottom controls bar that slides in/out
 *
 * While playing, the controls hide after an idle timeout of 3s ([scheduleHide]/[hideControls]).
 */
class OriginalsPlayerControls(
    val playerView: PlayerView,
    val player: Player,
    val scope: CoroutineScope,
    val onVisibilityChanged: (Boolean) -> Unit,
) {

    val playPauseButton: ImageButton = playerView.findViewById(R.id.playPauseButton)
    val fullscreenButton: ImageButton = playerView.findViewById(R.id.fullscreenButton)
    val centerControls: View = playerView.findViewById(R.id.centerControls)
    val controlsBar: View = playerView.findViewById(R.id.controlsBar)

    var hideJob: Job? = null

    /** Last controls-visibility value pushed to the host, so we only emit on a real change. */
    var lastVisible: Boolean? = null

    /** Set when the controls bar animation starts. */
    var isHiding = false

    /**
     * Once video playback has started at least once, the center button group is allowed to
     * fade in/out with the rest of the controller. Until then, the group stays invisible.
     */
    var hasStartedPlayback = false

    val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Entering idle or ended cancels the pending hide, and entering ready restarts the
            // timeout.
            scheduleHide()
            // First time ready: reveal the center controls alongside the rest.
            if (playbackState == Player.STATE_READY && !hasStartedPlayback) {
                hasStartedPlayback = true
                // If the controller is hidden at first ready, the next show reveals the group
                // instead.
                if (playerView.isControllerFullyVisible) fadeCenterControls(true)
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = scheduleHide()

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            playPauseButton.setImageResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play)
        }
    }

    init {
        val rewind10Button: ImageButton = playerView.findViewById(R.id.rewind10Button)
        val forward10Button: ImageButton = playerView.findViewById(R.id.forward10Button)

        // Center controls default to invisible — they only fade in once video playback starts.
        centerControls.alpha = 0f
        // INVISIBLE keeps the group's layout space, so nothing shifts when it fades in.
        centerControls.visibility = View.INVISIBLE

        playerView.setShowNextButton(false)
        playerView.setShowPreviousButton(false)
        playerView.setShowRewindButton(false)
        playerView.setShowFastForwardButton(false)
        // The controller's own animation is off; the bars are animated here.
        playerView.setControllerAnimationEnabled(false)
        // We handle the idle timeout ourselves.
        playerView.setControllerShowTimeoutMs(0)
        playerView.setControllerHideOnTouch(false)

        // Reports controller visibility changes to the host.
        playerView.setControllerVisibilityListener(ControllerVisibilityListener { visibility ->
            val visible = visibility == View.VISIBLE
            // A shown controller, by a tap or by the player view itself, slides the bar back in.
            if (visible) animateControlsBar(true) { isHiding = false }
            // hideControls may already have reported false before the slide, so this skips the
            // repeat.
            if (lastVisible == visible) return@ControllerVisibilityListener
            lastVisible = visible
            onVisibilityChanged(visible)
        })

        // Tap anywhere on the player to toggle controls. The PlayerView's own controller has
        // setControllerHideOnTouch(false), so this custom click is the only show/hide trigger.
        playerView.setOnClickListener {
            // A tap on visible controls hides them; a tap on hidden controls shows them and starts
            // the idle timeout.
            if (playerView.isControllerFullyVisible) hideControls()
            else {
                playerView.showController()
                scheduleHide()
            }
        }

        // Pause idle-autohide while the user scrubs: cancel the scheduled hide on drag
        // start, resume the 3s autohide on drag end (matching scheduleHide's own idle rule).
        playerView.findViewById<DefaultTimeBar>(R.id.exo_progress)
            .addListener(object : TimeBar.OnScrubListener {
                // Nothing to do here, because the pending hide was already cancelled at scrub
                // start.
                override fun onScrubMove(timeBar: TimeBar, position: Long) = Unit
                override fun onScrubStart(timeBar: TimeBar, position: Long) {
                    hideJob?.cancel()
                }

                override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                    scheduleHide()
                }
            })

        // ±10s relative jumps from the player's current position, clamped at the bounds.
        rewind10Button.setOnClickListener {
            // Example: at 4s, this seeks to 0 rather than -6s.
            player.seekTo(max(0L, player.currentPosition - 10_000L))
        }
        forward10Button.setOnClickListener {
            // A duration that is not positive, such as an unknown one, leaves the jump unclamped.
            // Example: at 55s of 60s, this seeks to 60s.
            val duration = player.duration.takeIf { it > 0L } ?: Long.MAX_VALUE
            player.seekTo(min(player.currentPosition + 10_000L, duration))
        }
        playPauseButton.setOnClickListener {
            // Toggles playWhenReady; from STATE_ENDED the position is first reset to the start.
            if (player.playWhenReady) {
                if (player.playbackState == Player.STATE_ENDED) {
                    // In both branches, an ended video is rewound to the start before
                    // playWhenReady flips.
                    player.seekTo(0)
                }
                player.playWhenReady = false
            } else {
                if (player.playbackState == Player.STATE_ENDED) {
                    player.seekTo(0)
                }
                player.playWhenReady = true
            }
        }

        // onIsPlayingChanged fires only on later changes, so the icon must match the current state
        // now.
        playPauseButton.setImageResource(if (player.isPlaying) R.drawable.ic_pause else R.drawable.ic_play)
        player.addListener(playerListener)
    }

    /**
     * Idle autohide: cancels any pending hide and, while the controller is fully visible and
     * playback is active (playWhenReady, not idle, not ended), (re)starts the timeout.
     */
    fun scheduleHide() {
        // The old timer is cleared before the early returns, so hidden or paused controls never
        // keep a stale hide.
        hideJob?.cancel()
        hideJob = null
        if (!playerView.isControllerFullyVisible) return

        val isActivePlayback = player.playWhenReady &&
            player.playbackState != Player.STATE_IDLE &&
            player.playbackState != Player.STATE_ENDED
        // While paused, idle or ended, the controls stay up until the user taps.
        if (!isActivePlayback) return

        hideJob = scope.launch {
            delay(IDLE_HIDE_MS)
            // hideControls checks visibility again, so a late hide after the controls were
            // dismissed does nothing.
            hideControls()
        }
    }

    fun animateControlsBar(visible: Boolean, onEnd: () -> Unit) {
        controlsBar.animate().cancel()
        centerControls.animate().cancel()
        // The slide distance is the bar height. Example: a 48px bar moves between 0 and 48.
        val slidePx = controlsBar.height.toFloat()

        if (visible) {
            // Showing always starts fully offscreen, even if a hide was cut off midway.
            controlsBar.translationY = slidePx
        }

        isHiding = true
        controlsBar.animate()
            .translationY(if (visible) 0f else slidePx)
            .setDuration(BAR_ANIM_MS)
            .withEndAction { onEnd() }
            .start()
        fadeCenterControls(visible)
    }

    /**
     * Fade in/out the center button group (rewind/play/forward) in lockstep with the bottom
     * bar. Before the first playback start, the group stays hidden regardless. The show path
     * sets `visibility = VISIBLE` before fading in.
     */
    fun fadeCenterControls(visible: Boolean) {
        centerControls.animate().cancel()
        // Before the first ready state, a show request only stops any running fade.
        if (visible && !hasStartedPlayback) return
        if (visible) centerControls.visibility = View.VISIBLE
        centerControls.animate()
            .alpha(if (visible) 1f else 0f)
            .setDuration(BAR_ANIM_MS)
            .withEndAction { if (!visible) centerControls.visibility = View.INVISIBLE }
            .start()
    }

    /** Hide the controls (idle timeout / visible→hidden toggle). */
    fun hideControls() {
        hideJob?.cancel()
        hideJob = null
        // If the controls are already hidden, there is nothing to animate or report.
        if (!playerView.isControllerFullyVisible) return
        // Reports hidden at the start of the slide, not when it ends.
        if (lastVisible != false) {
            lastVisible = false
            onVisibilityChanged(false)
        }
        animateControlsBar(false) {
            isHiding = false
            playerView.hideController()
        }
    }

    companion object {
        private const val IDLE_HIDE_MS = 3000L
        private const val BAR_ANIM_MS = 250L
    }
}
