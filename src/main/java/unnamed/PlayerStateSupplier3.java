/*
 * Holds a receiver and an argument, and on each `get` forwards them to one of four static media
 * helpers chosen by `kind`. Kind 0 goes to `ProgressiveMediaSource.Factory` with a supplier and a
 * consumer. Kinds 1 to 3 pair a `SimpleBasePlayer.State` with a `Size`, `AudioAttributes` or
 * `PlaybackParameters`.
 */
package unnamed;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.Size;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

public final class PlayerStateSupplier3 implements ValueSupplier3 {
    public final byte kind;
    public final Object receiver;
    public final Object argument;

    public PlayerStateSupplier3(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object get() {
        // The casts run on every `get`, so a mismatched pair fails then, not at construction. Any
        // kind above 2 takes the last branch.
        switch (this.kind) {
            case 0:
                return ProgressiveMediaSource.Factory.b((ValueSupplier3) this.receiver, (Consumer) this.argument);
            case 1:
                return SimpleBasePlayer.i((SimpleBasePlayer.State) this.receiver, (Size) this.argument);
            case 2:
                return SimpleBasePlayer.w((SimpleBasePlayer.State) this.receiver, (AudioAttributes) this.argument);
            default:
                return SimpleBasePlayer.y((SimpleBasePlayer.State) this.receiver, (PlaybackParameters) this.argument);
        }
    }
}
