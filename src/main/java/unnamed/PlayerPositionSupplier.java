/*
 * A position supplier for SimpleBasePlayer that reads the wrapped Player each time it is queried.
 * Kind 0 returns the current playback position, and any other kind returns the total buffered
 * duration.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;

public final class PlayerPositionSupplier implements SimpleBasePlayer.PositionSupplier {
    public final byte kind;
    public final Player player;

    public PlayerPositionSupplier(Player player, byte b) {
        this.kind = b;
        this.player = player;
    }

    @Override // androidx.media3.common.SimpleBasePlayer.PositionSupplier
    public final long get() {
        Player player = this.player;
        switch (this.kind) {
            case 0:
                return player.getCurrentPosition();
            default:
                return player.getTotalBufferedDuration();
        }
    }
}
