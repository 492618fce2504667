/*
 * Wires an ExoPlayer to a set of Compose state holders and to a lifecycle, and returns an object
 * built from what it registered. invoke builds a player listener from the playback, buffering,
 * error, track, volume, speed, position and duration state. It also builds a lifecycle observer
 * from the size, subtitle, controls, error and end state. errorState goes to both.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.media3.exoplayer.ExoPlayer;

public final class ExoPlayerBinder implements OneArgFunction {
    public final MutableState bufferingState;
    public final MutableState controlsState;
    public final MutableState durationState;
    public final MutableState endState;
    /**
     * The lifecycle the observer is added to on each invoke.
     */
    public final androidx.lifecycle.h lifecycle;
    public final MutableState playbackState;
    public final ExoPlayer player;
    public final MutableState positionState;
    public final MutableState sizeState;
    public final MutableState speedState;
    public final MutableState subtitleState;
    public final MutableState trackState;
    public final MutableState volumeState;
    /**
     * Passed to both the player listener and the lifecycle observer.
     */
    public final MutableState errorState;

    public ExoPlayerBinder(
            ExoPlayer player,
            androidx.lifecycle.h lifecycle,
            MutableState playbackState,
            MutableState bufferingState,
            MutableState errorState,
            MutableState trackState,
            MutableState volumeState,
            MutableState speedState,
            MutableState positionState,
            MutableState durationState,
            MutableState sizeState,
            MutableState subtitleState,
            MutableState controlsState,
            MutableState endState) {
        this.player = player;
        this.lifecycle = lifecycle;
        this.playbackState = playbackState;
        this.bufferingState = bufferingState;
        this.errorState = errorState;
        this.trackState = trackState;
        this.volumeState = volumeState;
        this.speedState = speedState;
        this.positionState = positionState;
        this.durationState = durationState;
        this.sizeState = sizeState;
        this.subtitleState = subtitleState;
        this.controlsState = controlsState;
        this.endState = endState;
    }

    /**
     * Each call registers a new listener and observer. The argument must be a non-null ir3,
     * because it is cast and getClass is called on it before anything is registered.
     */
    @Override
    public final Object invoke(Object dispose) {
        ((ir3) dispose).getClass();
        VideoPlayerContent.PlayerListener playerListener = new VideoPlayerContent.PlayerListener(this.playbackState, this.bufferingState, this.errorState, this.trackState, this.player, this.volumeState, this.speedState, this.positionState, this.durationState);
        PlayerLifecycleObserver playerLifecycleObserver = new PlayerLifecycleObserver(this.player, this.sizeState, this.subtitleState, this.controlsState, this.errorState, this.endState);
        // Both objects exist before either is registered, and the disposable below is built from
        // these same instances.
        this.player.addListener(playerListener);
        this.lifecycle.addObserver(playerLifecycleObserver);
        // The disposable receives the same lifecycle, observer, player and listener instances that
        // were registered above.
        return new VideoPlayerContent.PlayerDisposable(this.lifecycle, playerLifecycleObserver, this.player, playerListener);
    }
}
