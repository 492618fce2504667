/*
 * Adapts a two-argument composition call into LayoutPassContent.Content, passing the stored owner,
 * theme source and timestamp with changed flags from updateChangedFlags(1).
 */
package unnamed;

import kotlin.Unit;

public final class LayoutPassCallback implements SuspendFunction2 {
    public final ComposeTheme source;
    public final LayoutOwner owner;
    public final long timestamp;

    /**
     * The trailing int is not stored.
     */
    public LayoutPassCallback(LayoutOwner owner, ComposeTheme source, long timestamp, int unused) {
        this.owner = owner;
        this.source = source;
        this.timestamp = timestamp;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer = (Composer2) obj;
        ((Integer) obj2).getClass();
        int changedFlags = ComposeChangedFlags.updateChangedFlags(1);
        LayoutPassContent.Content(this.owner, this.source, this.timestamp, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
