/*
 * Defers one of two static SimpleBasePlayer calls on a stored state and index until get runs; kind
 * 0 chooses J, and any other kind chooses z.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

public final class PlayerStateSupplier2 implements ValueSupplier3 {
	public final byte kind;
	public final SimpleBasePlayer.State state;
	public final int index;

	public PlayerStateSupplier2(SimpleBasePlayer.State state, int index, byte kind) {
		this.kind = kind;
		this.state = state;
		this.index = index;
	}

	@Override // unnamed.ValueSupplier3
	public final Object get() {
		switch (this.kind) {
			case 0:
				return SimpleBasePlayer.J(this.state, this.index);
			default:
				return SimpleBasePlayer.z(this.state, this.index);
		}
	}
}
