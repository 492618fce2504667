/*
 * Adapts a CompositionPlayer to two media3 callbacks: it supplies a position to SimpleBasePlayer
 * and passes frame-reader errors on. Both methods call static CompositionPlayer methods with the
 * stored player.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.transformer.CompositionPlayer;
import androidx.media3.transformer.HardwareBufferFrameReader;

public final class PlayerPositionAdapter implements SimpleBasePlayer.PositionSupplier, HardwareBufferFrameReader.Listener {
    public final CompositionPlayer player;

    public PlayerPositionAdapter(CompositionPlayer compositionPlayer) {
        this.player = compositionPlayer;
    }

    @Override // androidx.media3.transformer.HardwareBufferFrameReader.Listener
    public void onError(Exception exc) {
        // The exception is forwarded unchanged.
        CompositionPlayer.u0(this.player, exc);
    }

    @Override // androidx.media3.common.SimpleBasePlayer.PositionSupplier
    public long get() {
        return CompositionPlayer.y0(this.player);
    }
}
