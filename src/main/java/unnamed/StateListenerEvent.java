/*
 * Adapts a SimpleBasePlayer.State snapshot to ListenerSet's event callback. Each invoke casts the
 * listener to Player.Listener and passes it, with the stored state, to one of eleven static
 * SimpleBasePlayer methods chosen by eventType.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

/**
 * Passes the player state to a listener; {@code eventType} selects which notification is sent.
 */
public final class StateListenerEvent implements ListenerSet.Event {
    /**
     * Values 0 through 9 each pick their own method. Any other byte, including negative ones, goes
     * to the default branch.
     */
    public final byte eventType;
    /**
     * Fixed at construction, so every listener the set calls gets the same state object.
     */
    public final SimpleBasePlayer.State state;

    public StateListenerEvent(SimpleBasePlayer.State state, byte eventType) {
        this.eventType = eventType;
        this.state = state;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        byte type = this.eventType;
        SimpleBasePlayer.State state = this.state;
        switch (type) {
            case 0:
                // A listener that is not a Player.Listener throws ClassCastException in this cast,
                // in every branch.
                SimpleBasePlayer.I(state, (Player.Listener) listener);
                return;
            case 1:
                SimpleBasePlayer.W(state, (Player.Listener) listener);
                return;
            case 2:
                SimpleBasePlayer.Q(state, (Player.Listener) listener);
                return;
            case 3:
                SimpleBasePlayer.m(state, (Player.Listener) listener);
                return;
            case 4:
                SimpleBasePlayer.f(state, (Player.Listener) listener);
                return;
            case 5:
                SimpleBasePlayer.E(state, (Player.Listener) listener);
                return;
            case 6:
                SimpleBasePlayer.F(state, (Player.Listener) listener);
                return;
            case 7:
                SimpleBasePlayer.R(state, (Player.Listener) listener);
                return;
            case 8:
                SimpleBasePlayer.j(state, (Player.Listener) listener);
                return;
            case 9:
                SimpleBasePlayer.p(state, (Player.Listener) listener);
                return;
            default:
                SimpleBasePlayer.L(state, (Player.Listener) listener);
                return;
        }
    }
}
