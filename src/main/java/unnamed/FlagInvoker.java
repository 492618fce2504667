/*
 * Stores the arguments of an IconBadge call and replays them each time invoke is given a composer.
 */
package unnamed;

import kotlin.Unit;

public final class FlagInvoker implements SuspendFunction2 {
    public final int id;
    public final boolean enabled;
    public final byte kind;
    public final byte mode;

    /**
     * kind and mode are narrowed to byte, so only their low 8 bits are kept; for example, 200 is
     * stored as -56.
     */
    public FlagInvoker(int id, int kind, int mode, boolean enabled) {
        this.id = id;
        this.enabled = enabled;
        this.kind = (byte)kind;
        this.mode = (byte)mode;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer2 currentComposer = (Composer2)composer;
        ((Integer) changed).getClass();
        // The stored kind gets its lowest bit set before updateChangedFlags; the changed argument
        // passed in is only null-checked and is not used otherwise.
        AgentGuideScreenKt.IconBadge(this.id, this.enabled, currentComposer, ComposeChangedFlags.updateChangedFlags(this.kind | 1), (int)this.mode);
        return Unit.INSTANCE;
    }
}
