/*
 * Sets up a disposable effect that ties a player to a lifecycle. It registers a player listener
 * and a lifecycle observer, then pushes the current resumed and visible state to the sink once. It
 * returns a PlayerDisposable that receives the lifecycle, the observer, the player, the listener
 * and the sink.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.lifecycle.Lifecycle;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerLifecycleEffect implements OneArgFunction {
    public final ExoPlayer player;
    public final Lifecycle lifecycle;
    public final PlayerSink sink;
    public final MutableState volumeFlow;
    public final MutableState speedFlow;
    public final MutableState mutedFlow;
    public final MutableState visibleFlow;

    public PlayerLifecycleEffect(ExoPlayer player, Lifecycle lifecycle, PlayerSink sink, MutableState volumeFlow, MutableState speedFlow, MutableState mutedFlow, MutableState visibleFlow) {
        this.player = player;
        this.lifecycle = lifecycle;
        this.sink = sink;
        this.volumeFlow = volumeFlow;
        this.speedFlow = speedFlow;
        this.mutedFlow = mutedFlow;
        this.visibleFlow = visibleFlow;
    }

    @Override
    public final Object invoke(Object disposableEffectScope) {
        ((ComposeScope) disposableEffectScope).getClass();
        PlayerListener2 listener = new PlayerListener2(this.volumeFlow, this.speedFlow, this.sink, this.mutedFlow);
        LifecycleObserverImpl observer = new LifecycleObserverImpl(this.sink, this.lifecycle, this.visibleFlow);
        ExoPlayer p = this.player;
        // With no player, the listener is built but never added, yet it is still passed into the
        // disposable.
        if (p != null) {
            p.addListener(listener);
        }
        this.lifecycle.addObserver(observer);
        PlayerSink sinkVal = this.sink;
        if (sinkVal != null) {
            // RESUMED is the highest lifecycle state, so this is true only while the lifecycle is
            // currently resumed.
            boolean resumed = this.lifecycle.getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0;
            sinkVal.update(resumed, ((Boolean)this.visibleFlow.getValue()).booleanValue());
        }
        return new PlayerDisposable(this.lifecycle, observer, p, listener, sinkVal);
    }
}
