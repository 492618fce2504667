/*
 * Passes the stored id and timestamp, together with the ComposeSession given as the first invoke
 * argument, to ThemeComposablesKt.ThemedDrawable, then returns UnitResult.INSTANCE.
 */
package unnamed;

public final class ArgsInvoker implements Invoker2 {
    public final int id;
    public final long timestamp;
    public final int flags;

    public ArgsInvoker(int id, long timestamp, int flags) {
        this.id = id;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object modifier, Object index) {
        ComposeSession updater = (ComposeSession) modifier;
        ((Integer)index).intValue();
        // ORing 1 sets bit 0 before conversion, so flags 6 goes in as 7.
        int updated = IntUtils.changedFlags(flags | 1);
        ThemeComposablesKt.ThemedDrawable(id, timestamp, updater, updated);
        return UnitResult.INSTANCE;
    }
}
