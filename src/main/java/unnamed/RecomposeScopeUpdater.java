/*
 * Two-argument callback that renders the stored content through Preconditions3.render, using the
 * stored flag and the composer passed as the first argument.
 */
package unnamed;

public final class RecomposeScopeUpdater implements BinaryFunction {
    public final boolean flag;
    public final int changed;
    public final NullaryFunction content;

    public RecomposeScopeUpdater(boolean flag, NullaryFunction content, int changed) {
        this.flag = flag;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).getClass();
        // Sets bit 1 of the stored changed mask before updateChangedFlags transforms it.
        int changedFlags = IntUtils.updateChangedFlags(this.changed | 1);
        NullaryFunction function0 = this.content;
        Preconditions3.render(this.flag, function0, composer, changedFlags);
        return UnitResult.INSTANCE;
    }
}
