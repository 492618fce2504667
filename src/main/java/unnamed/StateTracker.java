/*
 * Holds a volatile ChannelState and replaces it through updateState, swapping out the pending
 * listener list whenever the state actually changes.
 */
package unnamed;

import java.util.ArrayList;

public final class StateTracker {
    public volatile ChannelState state;

    public static final class Listener {
    }

    public final void updateState(ChannelState channelState) {
        ValidationHelpers.checkNotNull(channelState, "newState");
        // Repeating the current state does nothing, and SHUTDOWN is final: no later state replaces
        // it.
        if (this.state == channelState || this.state == ChannelState.SHUTDOWN) {
            return;
        }
        this.state = channelState;
        if (this.pendingListeners.isEmpty()) {
            return;
        }
        // The list is swapped for a fresh one before it is iterated.
        ArrayList<Listener> arrayList = this.pendingListeners;
        this.pendingListeners = new ArrayList<>();
        for (Listener listener : arrayList) {
            throw null;
        }
    }

    public ArrayList<Listener> pendingListeners = new ArrayList<>();
}
