/*
 * Defers one of six static Media3 SimpleBasePlayer helpers applied to a captured State, picking
 * the helper by the kind byte. Kinds 5 and above all reach the last helper. Each get call runs the
 * helper again on the same stored state.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

public final class PlayerStateSupplier implements ValueSupplier3 {
    public final byte kind;
    public final SimpleBasePlayer.State state;

    public PlayerStateSupplier(SimpleBasePlayer.State state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case (byte) 0:
                return SimpleBasePlayer.r(this.state);
            case (byte) 1:
                return SimpleBasePlayer.l0(this.state);
            case (byte) 2:
                return SimpleBasePlayer.k0(this.state);
            case (byte) 3:
                return SimpleBasePlayer.T(this.state);
            case (byte) 4:
                return SimpleBasePlayer.B(this.state);
            default:
                return SimpleBasePlayer.h(this.state);
        }
    }
}
