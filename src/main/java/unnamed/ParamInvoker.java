/*
 * Captures the arguments of a SectionRenderer.render call and replays them, with the composer
 * passed to invoke, each time it runs.
 */
package unnamed;

import kotlin.Unit;

public final class ParamInvoker implements SuspendFunction2 {
    public final SectionRenderer state;
    public final ComposeTheme owner;
    public final float scale;
    public final long timestamp;
    public final short flags;
    public final byte mode;

    /**
     * flags is narrowed to short and mode to byte, so only their low 16 and 8 bits survive; for
     * example, 70000 is stored as 4464.
     */
    public ParamInvoker(SectionRenderer section, ComposeTheme param, float arg2, long timeout, int timeStampNanos, int active) {
        this.state = section;
        this.owner = param;
        this.scale = arg2;
        this.timestamp = timeout;
        this.flags = (short)timeStampNanos;
        this.mode = (byte)active;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer2 currentComposer = (Composer2)composer;
        ((Integer) changed).getClass();
        // The stored flags get their lowest bit set before updateChangedFlags; the changed
        // argument is only null-checked.
        this.state.render(this.owner, this.scale, this.timestamp, currentComposer, ComposeChangedFlags.updateChangedFlags(this.flags | 1), (int)this.mode);
        return Unit.INSTANCE;
    }
}
