/*
 * Carries one position change, old and new Player.PositionInfo plus a reason code, as a
 * ListenerSet event. When the set dispatches it, invoke casts each listener to Player.Listener and
 * passes the stored values to a static helper on SimpleBasePlayer.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

public final class PositionChangeEvent implements ListenerSet.Event {
    public final int reason;

    public final Player.PositionInfo oldPosition;

    public final Player.PositionInfo newPosition;

    public PositionChangeEvent(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object listener) {
        Player.PositionInfo newPosition = this.newPosition;
        // Every listener in the set must be a Player.Listener, or this cast throws.
        Player.Listener playerListener = (Player.Listener) listener;
        SimpleBasePlayer.C(reason, oldPosition, newPosition, playerListener);
    }
}
